// Stand-in for the binding library's event type UserLoginSessionEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends SessionEvent and carries ipAddress, userAgent, locale and
 * sessionId; this stub has none of these.
 */
public class UserLoginSessionEvent extends Event {
}
