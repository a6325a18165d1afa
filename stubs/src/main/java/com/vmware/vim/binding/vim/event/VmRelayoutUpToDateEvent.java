// Stand-in for the binding library's event type VmRelayoutUpToDateEvent.
package com.vmware.vim.binding.vim.event;

public class VmRelayoutUpToDateEvent extends Event {
}
