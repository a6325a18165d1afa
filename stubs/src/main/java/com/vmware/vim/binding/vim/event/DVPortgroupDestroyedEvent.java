// Stand-in for the binding library's event type DVPortgroupDestroyedEvent.
package com.vmware.vim.binding.vim.event;

public class DVPortgroupDestroyedEvent extends Event {
}
