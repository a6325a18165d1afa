// Stand-in for the binding library's event type VmCreatedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * In the binding library this extends VmEvent, so a VmEvent type check fails here.
 */
public class VmCreatedEvent extends Event {
}
