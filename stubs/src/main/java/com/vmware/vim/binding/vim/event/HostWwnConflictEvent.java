// Stand-in for the binding library's event type HostWwnConflictEvent.
package com.vmware.vim.binding.vim.event;

public class HostWwnConflictEvent extends Event {
}
