// Stand-in for the binding library's event type HostWwnChangedEvent.
package com.vmware.vim.binding.vim.event;

public class HostWwnChangedEvent extends Event {
}
