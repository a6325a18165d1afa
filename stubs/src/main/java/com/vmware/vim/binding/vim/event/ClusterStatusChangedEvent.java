// Stand-in for the binding library's event type ClusterStatusChangedEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterStatusChangedEvent extends Event {
}
