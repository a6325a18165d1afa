// Stand-in for the binding library's event type DrsVmMigratedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * Extends Event directly; the library's version adds sourceHost via VmMigratedEvent.
 */
public class DrsVmMigratedEvent extends Event {
}
