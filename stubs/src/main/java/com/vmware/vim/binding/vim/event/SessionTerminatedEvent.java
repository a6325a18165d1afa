// Stand-in for the binding library's event type SessionTerminatedEvent.
package com.vmware.vim.binding.vim.event;

public class SessionTerminatedEvent extends Event {
}
