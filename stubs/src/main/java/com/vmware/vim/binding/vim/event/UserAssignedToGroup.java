// Stand-in for the binding library's event type UserAssignedToGroup.
package com.vmware.vim.binding.vim.event;

public class UserAssignedToGroup extends Event {
}
