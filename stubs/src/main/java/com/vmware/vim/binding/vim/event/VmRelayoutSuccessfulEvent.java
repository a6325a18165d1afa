// Stand-in for the binding library's event type VmRelayoutSuccessfulEvent.
package com.vmware.vim.binding.vim.event;

public class VmRelayoutSuccessfulEvent extends Event {
}
