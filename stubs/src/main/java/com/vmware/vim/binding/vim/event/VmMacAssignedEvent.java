// Stand-in for the binding library's event type VmMacAssignedEvent.
package com.vmware.vim.binding.vim.event;

public class VmMacAssignedEvent extends Event {
}
