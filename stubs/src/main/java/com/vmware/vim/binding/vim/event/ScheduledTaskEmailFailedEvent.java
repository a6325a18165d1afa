// Stand-in for the binding library's event type ScheduledTaskEmailFailedEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskEmailFailedEvent extends Event {
}
