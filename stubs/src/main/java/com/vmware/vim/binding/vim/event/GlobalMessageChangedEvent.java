// Stand-in for the binding library's event type GlobalMessageChangedEvent.
package com.vmware.vim.binding.vim.event;

public class GlobalMessageChangedEvent extends Event {
}
