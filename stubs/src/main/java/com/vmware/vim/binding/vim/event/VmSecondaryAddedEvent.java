// Stand-in for the binding library's event type VmSecondaryAddedEvent.
package com.vmware.vim.binding.vim.event;

public class VmSecondaryAddedEvent extends Event {
}
