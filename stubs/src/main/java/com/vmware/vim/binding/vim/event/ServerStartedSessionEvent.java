// Stand-in for the binding library's event type ServerStartedSessionEvent.
package com.vmware.vim.binding.vim.event;

public class ServerStartedSessionEvent extends Event {
}
