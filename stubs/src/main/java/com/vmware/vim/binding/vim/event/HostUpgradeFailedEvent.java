// Stand-in for the binding library's event type HostUpgradeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostUpgradeFailedEvent extends Event {
}
