// Stand-in for the binding library's event type NASDatastoreCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class NASDatastoreCreatedEvent extends Event {
}
