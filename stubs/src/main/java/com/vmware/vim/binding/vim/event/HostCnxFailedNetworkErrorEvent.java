// Stand-in for the binding library's event type HostCnxFailedNetworkErrorEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedNetworkErrorEvent extends Event {
}
