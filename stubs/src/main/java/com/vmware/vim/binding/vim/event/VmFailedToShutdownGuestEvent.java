// Stand-in for the binding library's event type VmFailedToShutdownGuestEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToShutdownGuestEvent extends Event {
}
