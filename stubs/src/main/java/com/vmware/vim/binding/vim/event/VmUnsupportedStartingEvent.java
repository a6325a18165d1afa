// Stand-in for the binding library's event type VmUnsupportedStartingEvent.
package com.vmware.vim.binding.vim.event;

public class VmUnsupportedStartingEvent extends Event {
}
