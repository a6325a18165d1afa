// Stand-in for the binding library's event type DatacenterRenamedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has oldName and newName.
 */
public class DatacenterRenamedEvent extends Event {
}
