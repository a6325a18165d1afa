// Stand-in for the binding library's event type VmBeingCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class VmBeingCreatedEvent extends Event {
}
