// Stand-in for the binding library's event type DvsUpgradedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsUpgradedEvent extends Event {
}
