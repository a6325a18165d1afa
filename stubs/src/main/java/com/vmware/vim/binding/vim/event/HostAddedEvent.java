// Stand-in for the binding library's event type HostAddedEvent.
package com.vmware.vim.binding.vim.event;

public class HostAddedEvent extends Event {
}
