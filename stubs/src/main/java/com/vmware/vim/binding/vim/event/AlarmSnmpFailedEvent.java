// Stand-in for the binding library's event type AlarmSnmpFailedEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmSnmpFailedEvent extends Event {
}
