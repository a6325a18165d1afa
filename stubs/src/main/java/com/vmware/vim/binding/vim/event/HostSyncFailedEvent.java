// Stand-in for the binding library's event type HostSyncFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostSyncFailedEvent extends Event {
}
