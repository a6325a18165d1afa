// Stand-in for the binding library's event type ExitStandbyModeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class ExitStandbyModeFailedEvent extends Event {
}
