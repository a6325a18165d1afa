// Stand-in for the binding library's event type VmRemoteConsoleConnectedEvent.
package com.vmware.vim.binding.vim.event;

public class VmRemoteConsoleConnectedEvent extends Event {
}
