// Stand-in for the binding library's event type HostCnxFailedBadUsernameEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedBadUsernameEvent extends Event {
}
