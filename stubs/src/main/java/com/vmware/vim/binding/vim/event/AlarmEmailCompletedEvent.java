// Stand-in for the binding library's event type AlarmEmailCompletedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmEmailCompletedEvent extends Event {
}
