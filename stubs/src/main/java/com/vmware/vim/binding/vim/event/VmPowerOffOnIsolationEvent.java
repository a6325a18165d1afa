// Stand-in for the binding library's event type VmPowerOffOnIsolationEvent.
package com.vmware.vim.binding.vim.event;

public class VmPowerOffOnIsolationEvent extends Event {
}
