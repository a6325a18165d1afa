// Stand-in for the binding library's event type ResourcePoolMovedEvent.
package com.vmware.vim.binding.vim.event;

public class ResourcePoolMovedEvent extends Event {
}
