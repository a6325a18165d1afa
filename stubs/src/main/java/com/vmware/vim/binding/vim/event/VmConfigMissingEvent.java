// Stand-in for the binding library's event type VmConfigMissingEvent.
package com.vmware.vim.binding.vim.event;

public class VmConfigMissingEvent extends Event {
}
