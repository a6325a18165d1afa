// Stand-in for the binding library's event type DvsPortCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortCreatedEvent extends Event {
}
