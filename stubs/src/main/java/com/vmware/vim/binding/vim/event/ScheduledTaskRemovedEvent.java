// Stand-in for the binding library's event type ScheduledTaskRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskRemovedEvent extends Event {
}
