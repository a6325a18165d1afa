// Stand-in for the binding library's event type DatastoreFileDeletedEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreFileDeletedEvent extends Event {
}
