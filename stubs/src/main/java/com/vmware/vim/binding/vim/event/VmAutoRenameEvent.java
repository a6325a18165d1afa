// Stand-in for the binding library's event type VmAutoRenameEvent.
package com.vmware.vim.binding.vim.event;

public class VmAutoRenameEvent extends Event {
}
