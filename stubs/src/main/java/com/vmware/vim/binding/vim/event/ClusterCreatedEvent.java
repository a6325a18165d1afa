// Stand-in for the binding library's event type ClusterCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterCreatedEvent extends Event {
}
