// Stand-in for the binding library's event type HostShutdownEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends HostEvent and carries a reason; this stub has neither.
 */
public class HostShutdownEvent extends Event {
}
