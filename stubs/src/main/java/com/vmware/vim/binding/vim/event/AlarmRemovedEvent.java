// Stand-in for the binding library's event type AlarmRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmRemovedEvent extends Event {
}
