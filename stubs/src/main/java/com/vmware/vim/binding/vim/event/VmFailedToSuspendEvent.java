// Stand-in for the binding library's event type VmFailedToSuspendEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToSuspendEvent extends Event {
}
