// Stand-in for the binding library's event type DvsUpgradeRejectedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsUpgradeRejectedEvent extends Event {
}
