// Stand-in for the binding library's event type HostAdminEnableEvent.
package com.vmware.vim.binding.vim.event;

public class HostAdminEnableEvent extends Event {
}
