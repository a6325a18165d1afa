// Stand-in for the binding library's event type VmResourceReallocatedEvent.
package com.vmware.vim.binding.vim.event;

public class VmResourceReallocatedEvent extends Event {
}
