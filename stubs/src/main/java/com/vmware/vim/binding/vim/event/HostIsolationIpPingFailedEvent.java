// Stand-in for the binding library's event type HostIsolationIpPingFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostIsolationIpPingFailedEvent extends Event {
}
