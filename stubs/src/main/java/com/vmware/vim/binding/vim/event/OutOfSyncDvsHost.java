// Stand-in for the binding library's event type OutOfSyncDvsHost.
package com.vmware.vim.binding.vim.event;

public class OutOfSyncDvsHost extends Event {
}
