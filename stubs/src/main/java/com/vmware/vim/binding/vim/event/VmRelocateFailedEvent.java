// Stand-in for the binding library's event type VmRelocateFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRelocateFailedEvent extends Event {
}
