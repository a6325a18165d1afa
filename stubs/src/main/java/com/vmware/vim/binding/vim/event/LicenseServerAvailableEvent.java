// Stand-in for the binding library's event type LicenseServerAvailableEvent.
package com.vmware.vim.binding.vim.event;

public class LicenseServerAvailableEvent extends Event {
}
