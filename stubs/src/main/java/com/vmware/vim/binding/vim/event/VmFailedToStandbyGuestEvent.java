// Stand-in for the binding library's event type VmFailedToStandbyGuestEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToStandbyGuestEvent extends Event {
}
