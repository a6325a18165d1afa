// Stand-in for the binding library's event type ClusterReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterReconfiguredEvent extends Event {
}
