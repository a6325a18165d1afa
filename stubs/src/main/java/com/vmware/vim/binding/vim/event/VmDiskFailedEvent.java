// Stand-in for the binding library's event type VmDiskFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmDiskFailedEvent extends Event {
}
