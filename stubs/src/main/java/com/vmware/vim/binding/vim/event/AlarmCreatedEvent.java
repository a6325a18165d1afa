// Stand-in for the binding library's event type AlarmCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmCreatedEvent extends Event {
}
