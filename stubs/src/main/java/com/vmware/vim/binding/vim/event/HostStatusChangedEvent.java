// Stand-in for the binding library's event type HostStatusChangedEvent.
package com.vmware.vim.binding.vim.event;

public class HostStatusChangedEvent extends Event {
}
