// Stand-in for the binding library's event type VmShutdownOnIsolationEvent.
package com.vmware.vim.binding.vim.event;

public class VmShutdownOnIsolationEvent extends Event {
}
