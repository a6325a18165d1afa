// Stand-in for the binding library's event type VmSecondaryDisabledBySystemEvent.
package com.vmware.vim.binding.vim.event;

public class VmSecondaryDisabledBySystemEvent extends Event {
}
