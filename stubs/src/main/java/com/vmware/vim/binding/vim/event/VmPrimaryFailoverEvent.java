// Stand-in for the binding library's event type VmPrimaryFailoverEvent.
package com.vmware.vim.binding.vim.event;

public class VmPrimaryFailoverEvent extends Event {
}
