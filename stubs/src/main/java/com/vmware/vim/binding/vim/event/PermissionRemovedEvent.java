// Stand-in for the binding library's event type PermissionRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class PermissionRemovedEvent extends Event {
}
