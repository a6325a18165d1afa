// Stand-in for the binding library's event type AlarmScriptCompleteEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmScriptCompleteEvent extends Event {
}
