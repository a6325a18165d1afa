// Stand-in for the binding library's event type HostDasEnablingEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasEnablingEvent extends Event {
}
