// Stand-in for the binding library's event type VmDeployFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmDeployFailedEvent extends Event {
}
