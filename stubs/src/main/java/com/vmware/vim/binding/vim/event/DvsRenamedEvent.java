// Stand-in for the binding library's event type DvsRenamedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has oldName and newName.
 */
public class DvsRenamedEvent extends Event {
}
