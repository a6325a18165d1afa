// Stand-in for the binding library's event type LocalDatastoreCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class LocalDatastoreCreatedEvent extends Event {
}
