// Stand-in for the binding library's event type DvsMergedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has sourceDvs and destinationDvs.
 */
public class DvsMergedEvent extends Event {
}
