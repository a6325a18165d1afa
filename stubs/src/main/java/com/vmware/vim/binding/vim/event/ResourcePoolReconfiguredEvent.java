// Stand-in for the binding library's event type ResourcePoolReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class ResourcePoolReconfiguredEvent extends Event {
}
