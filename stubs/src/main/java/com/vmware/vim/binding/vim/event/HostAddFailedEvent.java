// Stand-in for the binding library's event type HostAddFailedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a hostname field.
 */
public class HostAddFailedEvent extends Event {
}
