// Stand-in for the binding library's event type HostNotInClusterEvent.
package com.vmware.vim.binding.vim.event;

public class HostNotInClusterEvent extends Event {
}
