// Stand-in for the binding library's event type ScheduledTaskEmailCompletedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskEmailCompletedEvent extends Event {
}
