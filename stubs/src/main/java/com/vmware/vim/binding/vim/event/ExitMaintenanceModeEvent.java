// Stand-in for the binding library's event type ExitMaintenanceModeEvent.
package com.vmware.vim.binding.vim.event;

public class ExitMaintenanceModeEvent extends Event {
}
