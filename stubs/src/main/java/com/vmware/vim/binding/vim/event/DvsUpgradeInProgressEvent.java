// Stand-in for the binding library's event type DvsUpgradeInProgressEvent.
package com.vmware.vim.binding.vim.event;

public class DvsUpgradeInProgressEvent extends Event {
}
