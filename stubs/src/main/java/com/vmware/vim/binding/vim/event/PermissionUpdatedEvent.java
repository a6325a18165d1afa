// Stand-in for the binding library's event type PermissionUpdatedEvent.
package com.vmware.vim.binding.vim.event;

public class PermissionUpdatedEvent extends Event {
}
