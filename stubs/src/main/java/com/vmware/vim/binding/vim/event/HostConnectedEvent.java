// Stand-in for the binding library's event type HostConnectedEvent.
package com.vmware.vim.binding.vim.event;

public class HostConnectedEvent extends Event {
}
