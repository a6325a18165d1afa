// Stand-in for the binding library's event type DVPortgroupReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class DVPortgroupReconfiguredEvent extends Event {
}
