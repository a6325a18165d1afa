// Stand-in for the binding library's event type VMFSDatastoreCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class VMFSDatastoreCreatedEvent extends Event {
}
