// Stand-in for the binding library's event type VmDiscoveredEvent.
package com.vmware.vim.binding.vim.event;

public class VmDiscoveredEvent extends Event {
}
