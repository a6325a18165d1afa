// Stand-in for the binding library's event type VmSuspendedEvent.
package com.vmware.vim.binding.vim.event;

public class VmSuspendedEvent extends Event {
}
