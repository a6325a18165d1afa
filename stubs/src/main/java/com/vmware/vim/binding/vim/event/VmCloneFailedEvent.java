// Stand-in for the binding library's event type VmCloneFailedEvent.
package com.vmware.vim.binding.vim.event;

public class VmCloneFailedEvent extends Event {
}
