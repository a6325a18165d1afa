// Stand-in for the binding library's event type DvsHostWentOutOfSyncEvent.
package com.vmware.vim.binding.vim.event;

public class DvsHostWentOutOfSyncEvent extends Event {
}
