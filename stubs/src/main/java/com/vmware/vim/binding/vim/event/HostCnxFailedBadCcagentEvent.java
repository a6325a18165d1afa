// Stand-in for the binding library's event type HostCnxFailedBadCcagentEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedBadCcagentEvent extends Event {
}
