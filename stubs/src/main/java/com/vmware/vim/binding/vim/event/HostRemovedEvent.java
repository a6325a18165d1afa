// Stand-in for the binding library's event type HostRemovedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * In the binding library this class extends HostEvent, so a HostEvent type check fails here.
 */
public class HostRemovedEvent extends Event {
}
