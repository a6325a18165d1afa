// Stand-in for the binding library's event type HostDasDisabledEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasDisabledEvent extends Event {
}
