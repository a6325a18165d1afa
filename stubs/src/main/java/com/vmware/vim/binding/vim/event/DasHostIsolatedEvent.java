// Stand-in for the binding library's event type DasHostIsolatedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has an isolatedHost argument.
 */
public class DasHostIsolatedEvent extends Event {
}
