// Stand-in for the binding library's event type ClusterDestroyedEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterDestroyedEvent extends Event {
}
