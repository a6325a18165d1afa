// Stand-in for the binding library's event type HostPrimaryAgentNotShortNameEvent.
package com.vmware.vim.binding.vim.event;

public class HostPrimaryAgentNotShortNameEvent extends Event {
}
