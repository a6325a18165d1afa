// Stand-in for the binding library's event type TaskTimeoutEvent.
package com.vmware.vim.binding.vim.event;

public class TaskTimeoutEvent extends Event {
}
