// Stand-in for the binding library's event type HostIpInconsistentEvent.
package com.vmware.vim.binding.vim.event;

public class HostIpInconsistentEvent extends Event {
}
