// Stand-in for the binding library's event type DatastoreFileCopiedEvent.
package com.vmware.vim.binding.vim.event;

public class DatastoreFileCopiedEvent extends Event {
}
