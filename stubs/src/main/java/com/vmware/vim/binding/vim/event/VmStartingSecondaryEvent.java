// Stand-in for the binding library's event type VmStartingSecondaryEvent.
package com.vmware.vim.binding.vim.event;

public class VmStartingSecondaryEvent extends Event {
}
