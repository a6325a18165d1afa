// Stand-in for the binding library's event type RoleRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class RoleRemovedEvent extends Event {
}
