// Stand-in for the binding library's event type DatastoreRemovedOnHostEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreRemovedOnHostEvent extends Event {
}
