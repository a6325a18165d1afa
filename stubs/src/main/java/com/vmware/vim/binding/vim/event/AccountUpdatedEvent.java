// Stand-in for the binding library's event type AccountUpdatedEvent.
package com.vmware.vim.binding.vim.event;

public class AccountUpdatedEvent extends Event {
}
