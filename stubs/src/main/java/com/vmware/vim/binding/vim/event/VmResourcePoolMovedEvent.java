// Stand-in for the binding library's event type VmResourcePoolMovedEvent.
package com.vmware.vim.binding.vim.event;

public class VmResourcePoolMovedEvent extends Event {
}
