// Stand-in for the binding library's event type PermissionAddedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends PermissionEvent, with role and propagate fields; this stub
 * extends Event and is empty.
 */
public class PermissionAddedEvent extends Event {
}
