// Stand-in for the binding library's event type DrsRecoveredFromFailureEvent.
package com.vmware.vim.binding.vim.event;

public class DrsRecoveredFromFailureEvent extends Event {
}
