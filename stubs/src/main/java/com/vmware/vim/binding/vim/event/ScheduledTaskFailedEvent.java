// Stand-in for the binding library's event type ScheduledTaskFailedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskFailedEvent extends Event {
}
