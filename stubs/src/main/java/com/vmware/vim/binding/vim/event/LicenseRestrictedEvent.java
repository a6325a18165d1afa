// Stand-in for the binding library's event type LicenseRestrictedEvent.
package com.vmware.vim.binding.vim.event;

public class LicenseRestrictedEvent extends Event {
}
