// Stand-in for the binding library's event type UserLogoutSessionEvent.
package com.vmware.vim.binding.vim.event;

public class UserLogoutSessionEvent extends Event {
}
