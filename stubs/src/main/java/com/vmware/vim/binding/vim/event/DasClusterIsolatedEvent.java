// Stand-in for the binding library's event type DasClusterIsolatedEvent.
package com.vmware.vim.binding.vim.event;

public class DasClusterIsolatedEvent extends Event {
}
