// Stand-in for the binding library's event type VmWwnChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VmWwnChangedEvent extends Event {
}
