// Stand-in for the binding library's event type ScheduledTaskStartedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskStartedEvent extends Event {
}
