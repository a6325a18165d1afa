// Stand-in for the binding library's event type HostCnxFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedEvent extends Event {
}
