// Stand-in for the binding library's event type EnteredMaintenanceModeEvent.
package com.vmware.vim.binding.vim.event;

public class EnteredMaintenanceModeEvent extends Event {
}
