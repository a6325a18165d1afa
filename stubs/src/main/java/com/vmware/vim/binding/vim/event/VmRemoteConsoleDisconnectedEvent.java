// Stand-in for the binding library's event type VmRemoteConsoleDisconnectedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRemoteConsoleDisconnectedEvent extends Event {
}
