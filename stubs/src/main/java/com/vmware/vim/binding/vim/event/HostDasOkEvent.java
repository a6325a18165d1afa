// Stand-in for the binding library's event type HostDasOkEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasOkEvent extends Event {
}
