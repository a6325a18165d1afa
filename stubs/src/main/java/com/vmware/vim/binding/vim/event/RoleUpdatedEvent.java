// Stand-in for the binding library's event type RoleUpdatedEvent.
package com.vmware.vim.binding.vim.event;

public class RoleUpdatedEvent extends Event {
}
