// Stand-in for the binding library's event type LicenseExpiredEvent.
package com.vmware.vim.binding.vim.event;

/**
 * Empty here, unlike the binding library, whose LicenseExpiredEvent carries the expired feature.
 */
public class LicenseExpiredEvent extends Event {
}
