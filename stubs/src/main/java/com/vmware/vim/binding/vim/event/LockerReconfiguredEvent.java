// Stand-in for the binding library's event type LockerReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class LockerReconfiguredEvent extends Event {
}
