// Stand-in for the binding library's event type VmSuspendingEvent.
package com.vmware.vim.binding.vim.event;

public class VmSuspendingEvent extends Event {
}
