// Stand-in for the binding library's event type VmDasResetFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmDasResetFailedEvent extends Event {
}
