// Stand-in for the binding library's event type VmRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRemovedEvent extends Event {
}
