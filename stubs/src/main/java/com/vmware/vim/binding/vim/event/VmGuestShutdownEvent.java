// Stand-in for the binding library's event type VmGuestShutdownEvent.
package com.vmware.vim.binding.vim.event;

public class VmGuestShutdownEvent extends Event {
}
