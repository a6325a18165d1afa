// Stand-in for the binding library's event type VmWwnAssignedEvent.
package com.vmware.vim.binding.vim.event;

public class VmWwnAssignedEvent extends Event {
}
