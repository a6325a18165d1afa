// Stand-in for the binding library's event type HostDasEnabledEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasEnabledEvent extends Event {
}
