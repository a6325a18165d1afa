// Stand-in for the binding library's event type UserUnassignedFromGroup.
package com.vmware.vim.binding.vim.event;

public class UserUnassignedFromGroup extends Event {
}
