// Stand-in for the binding library's event type VmDasBeingResetEvent.
package com.vmware.vim.binding.vim.event;

public class VmDasBeingResetEvent extends Event {
}
