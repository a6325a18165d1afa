// Stand-in for the binding library's event type AlreadyAuthenticatedSessionEvent.
package com.vmware.vim.binding.vim.event;

public class AlreadyAuthenticatedSessionEvent extends Event {
}
