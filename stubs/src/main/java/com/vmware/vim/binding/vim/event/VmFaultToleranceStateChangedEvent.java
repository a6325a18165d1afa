// Stand-in for the binding library's event type VmFaultToleranceStateChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmFaultToleranceStateChangedEvent extends Event {
}
