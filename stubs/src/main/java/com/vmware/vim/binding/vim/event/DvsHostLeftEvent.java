// Stand-in for the binding library's event type DvsHostLeftEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a hostLeft argument.
 */
public class DvsHostLeftEvent extends Event {
}
