// Stand-in for the binding library's event type HostReconnectionFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostReconnectionFailedEvent extends Event {
}
