// Stand-in for the binding library's event type DrsEnteringStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class DrsEnteringStandbyModeEvent extends Event {
}
