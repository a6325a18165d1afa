// Stand-in for the binding library's event type LicenseServerUnavailableEvent.
package com.vmware.vim.binding.vim.event;

public class LicenseServerUnavailableEvent extends Event {
}
