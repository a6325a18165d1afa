// Stand-in for the binding library's event type VmOrphanedEvent.
package com.vmware.vim.binding.vim.event;

public class VmOrphanedEvent extends Event {
}
