// Stand-in for the binding library's event type AccountRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class AccountRemovedEvent extends Event {
}
