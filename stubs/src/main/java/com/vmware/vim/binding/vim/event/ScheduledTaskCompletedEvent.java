// Stand-in for the binding library's event type ScheduledTaskCompletedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskCompletedEvent extends Event {
}
