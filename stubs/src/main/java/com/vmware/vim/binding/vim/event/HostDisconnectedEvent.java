// Stand-in for the binding library's event type HostDisconnectedEvent.
package com.vmware.vim.binding.vim.event;

public class HostDisconnectedEvent extends Event {
}
