// Stand-in for the binding library's event type VmFailedToResetEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedToResetEvent extends Event {
}
