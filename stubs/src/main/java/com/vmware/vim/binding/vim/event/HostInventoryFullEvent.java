// Stand-in for the binding library's event type HostInventoryFullEvent.
package com.vmware.vim.binding.vim.event;

public class HostInventoryFullEvent extends Event {
}
