// Stand-in for the binding library's event type EnteringMaintenanceModeEvent.
package com.vmware.vim.binding.vim.event;

public class EnteringMaintenanceModeEvent extends Event {
}
