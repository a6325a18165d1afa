// Stand-in for the binding library's event type DatacenterCreatedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a parent folder argument.
 */
public class DatacenterCreatedEvent extends Event {
}
