// Stand-in for the binding library's event type VmSecondaryStartedEvent.
package com.vmware.vim.binding.vim.event;

public class VmSecondaryStartedEvent extends Event {
}
