// Stand-in for the binding library's event type HostMissingNetworksEvent.
package com.vmware.vim.binding.vim.event;

public class HostMissingNetworksEvent extends Event {
}
