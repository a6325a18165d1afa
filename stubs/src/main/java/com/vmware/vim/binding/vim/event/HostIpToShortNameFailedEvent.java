// Stand-in for the binding library's event type HostIpToShortNameFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostIpToShortNameFailedEvent extends Event {
}
