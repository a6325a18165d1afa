// Stand-in for the binding library's event type DatastoreDuplicatedEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreDuplicatedEvent extends Event {
}
