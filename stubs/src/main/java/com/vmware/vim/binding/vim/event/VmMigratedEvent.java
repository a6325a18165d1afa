// Stand-in for the binding library's event type VmMigratedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends VmEvent and carries sourceHost; this stub has neither.
 */
public class VmMigratedEvent extends Event {
}
