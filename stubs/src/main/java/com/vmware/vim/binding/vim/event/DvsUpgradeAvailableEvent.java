// Stand-in for the binding library's event type DvsUpgradeAvailableEvent.
package com.vmware.vim.binding.vim.event;

public class DvsUpgradeAvailableEvent extends Event {
}
