// Stand-in for the binding library's event type ServerLicenseExpiredEvent.
package com.vmware.vim.binding.vim.event;

public class ServerLicenseExpiredEvent extends Event {
}
