// Stand-in for the binding library's event type DrsExitingStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class DrsExitingStandbyModeEvent extends Event {
}
