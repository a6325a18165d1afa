// Stand-in for the binding library's event type VmMessageEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends VmEvent and carries a message; this stub has neither.
 */
public class VmMessageEvent extends Event {
}
