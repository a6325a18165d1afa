// Stand-in for the binding library's event type DatastoreCapacityIncreasedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has oldCapacity and newCapacity.
 */
public class DatastoreCapacityIncreasedEvent extends Event {
}
