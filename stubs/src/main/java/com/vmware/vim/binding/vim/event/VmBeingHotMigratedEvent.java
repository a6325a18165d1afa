// Stand-in for the binding library's event type VmBeingHotMigratedEvent.
package com.vmware.vim.binding.vim.event;

public class VmBeingHotMigratedEvent extends Event {
}
