// Stand-in for the binding library's event type VmGuestRebootEvent.
package com.vmware.vim.binding.vim.event;

public class VmGuestRebootEvent extends Event {
}
