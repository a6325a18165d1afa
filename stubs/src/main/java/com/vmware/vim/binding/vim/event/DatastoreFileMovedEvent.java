// Stand-in for the binding library's event type DatastoreFileMovedEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreFileMovedEvent extends Event {
}
