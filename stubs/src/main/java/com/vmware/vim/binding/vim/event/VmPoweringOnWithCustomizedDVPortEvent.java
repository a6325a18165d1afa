// Stand-in for the binding library's event type VmPoweringOnWithCustomizedDVPortEvent.
package com.vmware.vim.binding.vim.event;

public class VmPoweringOnWithCustomizedDVPortEvent extends Event {
}
