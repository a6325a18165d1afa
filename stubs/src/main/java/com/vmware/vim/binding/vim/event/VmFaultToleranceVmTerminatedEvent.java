// Stand-in for the binding library's event type VmFaultToleranceVmTerminatedEvent.
package com.vmware.vim.binding.vim.event;

public class VmFaultToleranceVmTerminatedEvent extends Event {
}
