// Stand-in for the binding library's event type VmSecondaryDisabledEvent.
package com.vmware.vim.binding.vim.event;

public class VmSecondaryDisabledEvent extends Event {
}
