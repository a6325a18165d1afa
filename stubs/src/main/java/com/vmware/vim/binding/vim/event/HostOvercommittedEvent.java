// Stand-in for the binding library's event type HostOvercommittedEvent.
package com.vmware.vim.binding.vim.event;

public class HostOvercommittedEvent extends Event {
}
