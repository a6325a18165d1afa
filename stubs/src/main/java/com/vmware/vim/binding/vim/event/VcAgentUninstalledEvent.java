// Stand-in for the binding library's event type VcAgentUninstalledEvent.
package com.vmware.vim.binding.vim.event;

public class VcAgentUninstalledEvent extends Event {
}
