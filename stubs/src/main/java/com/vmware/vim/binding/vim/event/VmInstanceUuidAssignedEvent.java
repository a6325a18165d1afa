// Stand-in for the binding library's event type VmInstanceUuidAssignedEvent.
package com.vmware.vim.binding.vim.event;

public class VmInstanceUuidAssignedEvent extends Event {
}
