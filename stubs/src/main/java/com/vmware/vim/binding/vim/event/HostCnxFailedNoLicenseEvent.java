// Stand-in for the binding library's event type HostCnxFailedNoLicenseEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedNoLicenseEvent extends Event {
}
