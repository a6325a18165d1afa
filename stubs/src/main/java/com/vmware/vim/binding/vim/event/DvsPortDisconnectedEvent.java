// Stand-in for the binding library's event type DvsPortDisconnectedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortDisconnectedEvent extends Event {
}
