// Stand-in for the binding library's event type VmWwnConflictEvent.
package com.vmware.vim.binding.vim.event;

public class VmWwnConflictEvent extends Event {
}
