// Stand-in for the binding library's event type VmReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class VmReconfiguredEvent extends Event {
}
