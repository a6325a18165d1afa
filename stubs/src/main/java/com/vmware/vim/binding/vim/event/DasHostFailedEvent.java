// Stand-in for the binding library's event type DasHostFailedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a failedHost argument.
 */
public class DasHostFailedEvent extends Event {
}
