// Stand-in for the binding library's event type HostIpChangedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * Unlike the binding library's HostIpChangedEvent, this stub extends Event rather than HostEvent
 * and has no oldIP or newIP.
 */
public class HostIpChangedEvent extends Event {
}
