// Stand-in for the binding library's event type VcAgentUpgradedEvent.
package com.vmware.vim.binding.vim.event;

public class VcAgentUpgradedEvent extends Event {
}
