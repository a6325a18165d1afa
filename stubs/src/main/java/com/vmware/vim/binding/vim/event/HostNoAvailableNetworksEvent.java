// Stand-in for the binding library's event type HostNoAvailableNetworksEvent.
package com.vmware.vim.binding.vim.event;

public class HostNoAvailableNetworksEvent extends Event {
}
