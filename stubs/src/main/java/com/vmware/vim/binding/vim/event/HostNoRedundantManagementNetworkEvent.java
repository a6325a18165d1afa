// Stand-in for the binding library's event type HostNoRedundantManagementNetworkEvent.
package com.vmware.vim.binding.vim.event;

public class HostNoRedundantManagementNetworkEvent extends Event {
}
