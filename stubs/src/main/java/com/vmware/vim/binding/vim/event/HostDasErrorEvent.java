// Stand-in for the binding library's event type HostDasErrorEvent.
package com.vmware.vim.binding.vim.event;

public class HostDasErrorEvent extends Event {
}
