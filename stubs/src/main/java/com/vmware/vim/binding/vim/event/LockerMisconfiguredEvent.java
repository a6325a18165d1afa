// Stand-in for the binding library's event type LockerMisconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class LockerMisconfiguredEvent extends Event {
}
