// Stand-in for the binding library's event type HostCnxFailedBadVersionEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedBadVersionEvent extends Event {
}
