// Stand-in for the binding library's event type AlarmStatusChangedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmStatusChangedEvent extends Event {
}
