// Stand-in for the binding library's event type DrsResourceConfigureSyncedEvent.
package com.vmware.vim.binding.vim.event;

public class DrsResourceConfigureSyncedEvent extends Event {
}
