// Stand-in for the binding library's event type HostCnxFailedNoAccessEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedNoAccessEvent extends Event {
}
