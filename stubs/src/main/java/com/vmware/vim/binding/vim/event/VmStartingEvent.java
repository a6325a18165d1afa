// Stand-in for the binding library's event type VmStartingEvent.
package com.vmware.vim.binding.vim.event;

public class VmStartingEvent extends Event {
}
