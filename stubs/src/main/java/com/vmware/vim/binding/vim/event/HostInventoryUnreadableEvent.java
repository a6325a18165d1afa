// Stand-in for the binding library's event type HostInventoryUnreadableEvent.
package com.vmware.vim.binding.vim.event;

public class HostInventoryUnreadableEvent extends Event {
}
