// Stand-in for the binding library's event type AlarmReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class AlarmReconfiguredEvent extends Event {
}
