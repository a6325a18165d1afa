// Stand-in for the binding library's event type ScheduledTaskReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class ScheduledTaskReconfiguredEvent extends Event {
}
