// Stand-in for the binding library's event type VmFaultToleranceTurnedOffEvent.
package com.vmware.vim.binding.vim.event;

public class VmFaultToleranceTurnedOffEvent extends Event {
}
