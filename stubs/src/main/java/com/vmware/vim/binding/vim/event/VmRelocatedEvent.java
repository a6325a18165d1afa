// Stand-in for the binding library's event type VmRelocatedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRelocatedEvent extends Event {
}
