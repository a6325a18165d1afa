// Stand-in for the binding library's event type HostCnxFailedAlreadyManagedEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedAlreadyManagedEvent extends Event {
}
