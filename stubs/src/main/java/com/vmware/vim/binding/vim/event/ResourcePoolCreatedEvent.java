// Stand-in for the binding library's event type ResourcePoolCreatedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends ResourcePoolEvent and carries a parent; this stub has
 * neither.
 */
public class ResourcePoolCreatedEvent extends Event {
}
