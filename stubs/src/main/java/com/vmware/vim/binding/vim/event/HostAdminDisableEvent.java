// Stand-in for the binding library's event type HostAdminDisableEvent.
package com.vmware.vim.binding.vim.event;

public class HostAdminDisableEvent extends Event {
}
