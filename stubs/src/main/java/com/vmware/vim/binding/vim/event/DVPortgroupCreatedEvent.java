// Stand-in for the binding library's event type DVPortgroupCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class DVPortgroupCreatedEvent extends Event {
}
