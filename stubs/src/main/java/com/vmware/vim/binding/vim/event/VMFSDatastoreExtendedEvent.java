// Stand-in for the binding library's event type VMFSDatastoreExtendedEvent.
package com.vmware.vim.binding.vim.event;

public class VMFSDatastoreExtendedEvent extends Event {
}
