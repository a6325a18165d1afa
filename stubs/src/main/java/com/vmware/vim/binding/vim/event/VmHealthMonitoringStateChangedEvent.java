// Stand-in for the binding library's event type VmHealthMonitoringStateChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmHealthMonitoringStateChangedEvent extends Event {
}
