// Stand-in for the binding library's event type VmAcquiredMksTicketEvent.
package com.vmware.vim.binding.vim.event;

public class VmAcquiredMksTicketEvent extends Event {
}
