// Stand-in for the binding library's event type DatastoreDiscoveredEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreDiscoveredEvent extends Event {
}
