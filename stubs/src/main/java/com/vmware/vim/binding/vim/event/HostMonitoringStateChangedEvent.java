// Stand-in for the binding library's event type HostMonitoringStateChangedEvent.
package com.vmware.vim.binding.vim.event;

public class HostMonitoringStateChangedEvent extends Event {
}
