// Stand-in for the binding library's event type HostShortNameInconsistentEvent.
package com.vmware.vim.binding.vim.event;

public class HostShortNameInconsistentEvent extends Event {
}
