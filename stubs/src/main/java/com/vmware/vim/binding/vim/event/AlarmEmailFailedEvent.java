// Stand-in for the binding library's event type AlarmEmailFailedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmEmailFailedEvent extends Event {
}
