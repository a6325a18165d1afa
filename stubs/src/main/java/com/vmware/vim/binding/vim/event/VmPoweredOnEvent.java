// Stand-in for the binding library's event type VmPoweredOnEvent.
package com.vmware.vim.binding.vim.event;

public class VmPoweredOnEvent extends Event {
}
