// Stand-in for the binding library's event type ExitingStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class ExitingStandbyModeEvent extends Event {
}
