// Stand-in for the binding library's event type DrsExitStandbyModeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class DrsExitStandbyModeFailedEvent extends Event {
}
