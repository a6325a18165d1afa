// Stand-in for the binding library's event type VmBeingDeployedEvent.
package com.vmware.vim.binding.vim.event;

public class VmBeingDeployedEvent extends Event {
}
