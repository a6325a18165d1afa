// Stand-in for the binding library's event type DvsPortConnectedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortConnectedEvent extends Event {
}
