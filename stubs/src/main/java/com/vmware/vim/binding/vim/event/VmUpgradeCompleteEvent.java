// Stand-in for the binding library's event type VmUpgradeCompleteEvent.
package com.vmware.vim.binding.vim.event;

public class VmUpgradeCompleteEvent extends Event {
}
