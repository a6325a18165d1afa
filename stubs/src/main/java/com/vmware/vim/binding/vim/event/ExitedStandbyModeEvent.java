// Stand-in for the binding library's event type ExitedStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class ExitedStandbyModeEvent extends Event {
}
