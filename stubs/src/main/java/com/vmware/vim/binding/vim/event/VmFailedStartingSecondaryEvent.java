// Stand-in for the binding library's event type VmFailedStartingSecondaryEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedStartingSecondaryEvent extends Event {
}
