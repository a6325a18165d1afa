// Stand-in for the binding library's event type ResourcePoolDestroyedEvent.
package com.vmware.vim.binding.vim.event;

public class ResourcePoolDestroyedEvent extends Event {
}
