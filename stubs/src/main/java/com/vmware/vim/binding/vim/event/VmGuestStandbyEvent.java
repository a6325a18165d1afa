// Stand-in for the binding library's event type VmGuestStandbyEvent.
package com.vmware.vim.binding.vim.event;

public class VmGuestStandbyEvent extends Event {
}
