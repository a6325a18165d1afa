// Stand-in for the binding library's event type ScheduledTaskCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskCreatedEvent extends Event {
}
