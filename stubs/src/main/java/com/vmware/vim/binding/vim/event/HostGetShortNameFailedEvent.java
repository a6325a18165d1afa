// Stand-in for the binding library's event type HostGetShortNameFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostGetShortNameFailedEvent extends Event {
}
