// Stand-in for the binding library's event type VmRegisteredEvent.
package com.vmware.vim.binding.vim.event;

public class VmRegisteredEvent extends Event {
}
