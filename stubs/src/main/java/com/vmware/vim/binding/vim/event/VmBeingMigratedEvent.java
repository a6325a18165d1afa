// Stand-in for the binding library's event type VmBeingMigratedEvent.
package com.vmware.vim.binding.vim.event;

public class VmBeingMigratedEvent extends Event {
}
