// Stand-in for the binding library's event type VmDeployedEvent.
package com.vmware.vim.binding.vim.event;

public class VmDeployedEvent extends Event {
}
