// Stand-in for the binding library's event type DrsVmPoweredOnEvent.
package com.vmware.vim.binding.vim.event;

public class DrsVmPoweredOnEvent extends Event {
}
