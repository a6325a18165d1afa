// Stand-in for the binding library's event type TimedOutHostOperationEvent.
package com.vmware.vim.binding.vim.event;

public class TimedOutHostOperationEvent extends Event {
}
