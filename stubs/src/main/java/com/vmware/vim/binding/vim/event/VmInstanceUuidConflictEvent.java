// Stand-in for the binding library's event type VmInstanceUuidConflictEvent.
package com.vmware.vim.binding.vim.event;

public class VmInstanceUuidConflictEvent extends Event {
}
