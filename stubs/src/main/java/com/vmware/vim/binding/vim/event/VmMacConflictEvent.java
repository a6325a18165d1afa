// Stand-in for the binding library's event type VmMacConflictEvent.
package com.vmware.vim.binding.vim.event;

public class VmMacConflictEvent extends Event {
}
