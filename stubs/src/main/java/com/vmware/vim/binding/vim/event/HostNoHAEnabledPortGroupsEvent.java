// Stand-in for the binding library's event type HostNoHAEnabledPortGroupsEvent.
package com.vmware.vim.binding.vim.event;

public class HostNoHAEnabledPortGroupsEvent extends Event {
}
