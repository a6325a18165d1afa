// Stand-in for the binding library's event type ClusterOvercommittedEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterOvercommittedEvent extends Event {
}
