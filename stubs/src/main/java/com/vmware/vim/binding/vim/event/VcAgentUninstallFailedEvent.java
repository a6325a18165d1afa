// Stand-in for the binding library's event type VcAgentUninstallFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VcAgentUninstallFailedEvent extends Event {
}
