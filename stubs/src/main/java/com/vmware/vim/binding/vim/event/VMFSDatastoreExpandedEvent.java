// Stand-in for the binding library's event type VMFSDatastoreExpandedEvent.
package com.vmware.vim.binding.vim.event;

public class VMFSDatastoreExpandedEvent extends Event {
}
