// Stand-in for the binding library's event type VmTimedoutStartingSecondaryEvent.
package com.vmware.vim.binding.vim.event;

public class VmTimedoutStartingSecondaryEvent extends Event {
}
