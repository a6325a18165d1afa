// Stand-in for the binding library's event type VcAgentUpgradeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VcAgentUpgradeFailedEvent extends Event {
}
