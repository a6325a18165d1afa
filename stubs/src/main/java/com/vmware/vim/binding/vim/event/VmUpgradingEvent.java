// Stand-in for the binding library's event type VmUpgradingEvent.
package com.vmware.vim.binding.vim.event;

public class VmUpgradingEvent extends Event {
}
