// Stand-in for the binding library's event type DrsResourceConfigureFailedEvent.
package com.vmware.vim.binding.vim.event;

public class DrsResourceConfigureFailedEvent extends Event {
}
