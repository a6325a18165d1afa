// Stand-in for the binding library's event type BadUsernameSessionEvent.
package com.vmware.vim.binding.vim.event;

public class BadUsernameSessionEvent extends Event {
}
