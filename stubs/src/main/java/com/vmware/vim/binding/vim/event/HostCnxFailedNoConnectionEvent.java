// Stand-in for the binding library's event type HostCnxFailedNoConnectionEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedNoConnectionEvent extends Event {
}
