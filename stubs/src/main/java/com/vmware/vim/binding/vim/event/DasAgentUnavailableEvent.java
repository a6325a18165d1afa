// Stand-in for the binding library's event type DasAgentUnavailableEvent.
package com.vmware.vim.binding.vim.event;

public class DasAgentUnavailableEvent extends Event {
}
