// Stand-in for the binding library's event type VmFailedMigrateEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedMigrateEvent extends Event {
}
