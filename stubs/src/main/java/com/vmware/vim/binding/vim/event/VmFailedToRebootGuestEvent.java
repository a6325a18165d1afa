// Stand-in for the binding library's event type VmFailedToRebootGuestEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToRebootGuestEvent extends Event {
}
