// Stand-in for the binding library's event type VmUuidChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmUuidChangedEvent extends Event {
}
