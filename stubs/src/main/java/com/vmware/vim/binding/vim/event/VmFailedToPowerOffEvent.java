// Stand-in for the binding library's event type VmFailedToPowerOffEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToPowerOffEvent extends Event {
}
