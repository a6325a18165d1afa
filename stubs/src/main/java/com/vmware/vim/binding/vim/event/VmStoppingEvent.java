// Stand-in for the binding library's event type VmStoppingEvent.
package com.vmware.vim.binding.vim.event;

public class VmStoppingEvent extends Event {
}
