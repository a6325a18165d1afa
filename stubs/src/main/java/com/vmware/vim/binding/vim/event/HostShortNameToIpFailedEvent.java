// Stand-in for the binding library's event type HostShortNameToIpFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostShortNameToIpFailedEvent extends Event {
}
