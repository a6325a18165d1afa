// Stand-in for the binding library's event type VmEmigratingEvent.
package com.vmware.vim.binding.vim.event;

public class VmEmigratingEvent extends Event {
}
