// Stand-in for the binding library's event type VmSecondaryEnabledEvent.
package com.vmware.vim.binding.vim.event;

public class VmSecondaryEnabledEvent extends Event {
}
