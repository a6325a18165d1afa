// Stand-in for the binding library's event type HostCnxFailedTimeoutEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedTimeoutEvent extends Event {
}
