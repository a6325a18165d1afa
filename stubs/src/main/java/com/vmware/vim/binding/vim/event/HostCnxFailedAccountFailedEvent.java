// Stand-in for the binding library's event type HostCnxFailedAccountFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedAccountFailedEvent extends Event {
}
