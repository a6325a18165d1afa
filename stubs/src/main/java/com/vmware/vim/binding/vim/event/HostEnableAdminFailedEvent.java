// Stand-in for the binding library's event type HostEnableAdminFailedEvent.
package com.vmware.vim.binding.vim.event;

public class HostEnableAdminFailedEvent extends Event {
}
