// Stand-in for the binding library's event type AlarmSnmpCompletedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmSnmpCompletedEvent extends Event {
}
