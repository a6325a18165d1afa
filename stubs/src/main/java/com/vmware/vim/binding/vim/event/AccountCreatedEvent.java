// Stand-in for the binding library's event type AccountCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class AccountCreatedEvent extends Event {
}
