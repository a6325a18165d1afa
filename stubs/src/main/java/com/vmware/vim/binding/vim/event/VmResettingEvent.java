// Stand-in for the binding library's event type VmResettingEvent.
package com.vmware.vim.binding.vim.event;

public class VmResettingEvent extends Event {
}
