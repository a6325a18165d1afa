// Stand-in for the binding library's event type RoleAddedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends RoleEvent and carries privilegeList; this stub has neither.
 */
public class RoleAddedEvent extends Event {
}
