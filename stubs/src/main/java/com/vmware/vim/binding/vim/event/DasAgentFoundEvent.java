// Stand-in for the binding library's event type DasAgentFoundEvent.
package com.vmware.vim.binding.vim.event;

public class DasAgentFoundEvent extends Event {
}
