// Stand-in for the binding library's event type VmRestartedOnAlternateHostEvent.
package com.vmware.vim.binding.vim.event;

public class VmRestartedOnAlternateHostEvent extends Event {
}
