// Stand-in for the binding library's event type WarningUpgradeEvent.
package com.vmware.vim.binding.vim.event;

public class WarningUpgradeEvent extends Event {
}
