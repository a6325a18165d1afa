// Stand-in for the binding library's event type VmDisconnectedEvent.
package com.vmware.vim.binding.vim.event;

public class VmDisconnectedEvent extends Event {
}
