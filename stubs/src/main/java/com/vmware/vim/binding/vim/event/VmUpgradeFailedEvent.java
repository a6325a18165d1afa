// Stand-in for the binding library's event type VmUpgradeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmUpgradeFailedEvent extends Event {
}
