// Stand-in for the binding library's event type CustomizationNetworkSetupFailed.
package com.vmware.vim.binding.vim.event;

/**
 * Empty here; the library's customization events carry a logLocation field.
 */
public class CustomizationNetworkSetupFailed extends Event {
}
