// Stand-in for the binding library's event type DrsExitedStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class DrsExitedStandbyModeEvent extends Event {
}
