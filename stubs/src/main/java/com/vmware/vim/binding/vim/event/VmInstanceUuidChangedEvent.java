// Stand-in for the binding library's event type VmInstanceUuidChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmInstanceUuidChangedEvent extends Event {
}
