// Stand-in for the binding library's event type EnteringStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class EnteringStandbyModeEvent extends Event {
}
