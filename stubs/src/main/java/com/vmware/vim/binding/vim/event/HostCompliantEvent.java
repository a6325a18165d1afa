// Stand-in for the binding library's event type HostCompliantEvent.
package com.vmware.vim.binding.vim.event;

public class HostCompliantEvent extends Event {
}
