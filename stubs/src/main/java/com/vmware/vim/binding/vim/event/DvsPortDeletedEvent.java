// Stand-in for the binding library's event type DvsPortDeletedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortDeletedEvent extends Event {
}
