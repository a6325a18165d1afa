// Stand-in for the binding library's event type AlarmScriptFailedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmScriptFailedEvent extends Event {
}
