// Stand-in for the binding library's event type HostDasDisablingEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasDisablingEvent extends Event {
}
