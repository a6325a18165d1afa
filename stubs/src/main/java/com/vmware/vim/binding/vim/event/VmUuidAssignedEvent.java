// Stand-in for the binding library's event type VmUuidAssignedEvent.
package com.vmware.vim.binding.vim.event;

public class VmUuidAssignedEvent extends Event {
}
