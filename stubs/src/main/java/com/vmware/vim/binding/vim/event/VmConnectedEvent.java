// Stand-in for the binding library's event type VmConnectedEvent.
package com.vmware.vim.binding.vim.event;

public class VmConnectedEvent extends Event {
}
