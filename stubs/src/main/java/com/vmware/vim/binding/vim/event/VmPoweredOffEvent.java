// Stand-in for the binding library's event type VmPoweredOffEvent.
package com.vmware.vim.binding.vim.event;

public class VmPoweredOffEvent extends Event {
}
