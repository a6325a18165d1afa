// Stand-in for the binding library's event type DvsHostBackInSyncEvent.
package com.vmware.vim.binding.vim.event;

public class DvsHostBackInSyncEvent extends Event {
}
