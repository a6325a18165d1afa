// Stand-in for the binding library's event type AdminPasswordNotChangedEvent.
package com.vmware.vim.binding.vim.event;

public class AdminPasswordNotChangedEvent extends Event {
}
