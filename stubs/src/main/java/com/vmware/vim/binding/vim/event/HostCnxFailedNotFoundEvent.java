// Stand-in for the binding library's event type HostCnxFailedNotFoundEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedNotFoundEvent extends Event {
}
