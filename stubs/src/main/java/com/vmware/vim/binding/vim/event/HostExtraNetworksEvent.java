// Stand-in for the binding library's event type HostExtraNetworksEvent.
package com.vmware.vim.binding.vim.event;

public class HostExtraNetworksEvent extends Event {
}
