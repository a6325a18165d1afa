// Stand-in for the binding library's event type HostLicenseExpiredEvent.
package com.vmware.vim.binding.vim.event;

public class HostLicenseExpiredEvent extends Event {
}
