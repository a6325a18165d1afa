// Stand-in for the binding library's event type VmUuidConflictEvent.
package com.vmware.vim.binding.vim.event;

public class VmUuidConflictEvent extends Event {
}
