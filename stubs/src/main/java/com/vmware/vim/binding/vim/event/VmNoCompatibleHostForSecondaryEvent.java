// Stand-in for the binding library's event type VmNoCompatibleHostForSecondaryEvent.
package com.vmware.vim.binding.vim.event;

public class VmNoCompatibleHostForSecondaryEvent extends Event {
}
