// Stand-in for the binding library's event type DatastoreDestroyedEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreDestroyedEvent extends Event {
}
