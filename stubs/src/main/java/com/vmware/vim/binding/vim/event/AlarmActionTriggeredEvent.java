// Stand-in for the binding library's event type AlarmActionTriggeredEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmActionTriggeredEvent extends Event {
}
