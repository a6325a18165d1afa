// Stand-in for the binding library's event type VmRenamedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRenamedEvent extends Event {
}
