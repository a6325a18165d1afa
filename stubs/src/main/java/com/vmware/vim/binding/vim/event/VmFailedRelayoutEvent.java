// Stand-in for the binding library's event type VmFailedRelayoutEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedRelayoutEvent extends Event {
}
