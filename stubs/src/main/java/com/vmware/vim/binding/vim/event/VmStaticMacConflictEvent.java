// Stand-in for the binding library's event type VmStaticMacConflictEvent.
package com.vmware.vim.binding.vim.event;

public class VmStaticMacConflictEvent extends Event {
}
