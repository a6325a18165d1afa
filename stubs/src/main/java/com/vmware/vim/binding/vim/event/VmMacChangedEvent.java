// Stand-in for the binding library's event type VmMacChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmMacChangedEvent extends Event {
}
