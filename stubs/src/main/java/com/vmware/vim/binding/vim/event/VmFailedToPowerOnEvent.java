// Stand-in for the binding library's event type VmFailedToPowerOnEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends VmEvent and carries a reason; this stub has neither.
 */
public class VmFailedToPowerOnEvent extends Event {
}
