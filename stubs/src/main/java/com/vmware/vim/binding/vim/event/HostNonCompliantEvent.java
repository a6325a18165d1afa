// Stand-in for the binding library's event type HostNonCompliantEvent.
package com.vmware.vim.binding.vim.event;

public class HostNonCompliantEvent extends Event {
}
