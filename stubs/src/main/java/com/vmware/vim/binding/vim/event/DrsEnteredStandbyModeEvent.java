// Stand-in for the binding library's event type DrsEnteredStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class DrsEnteredStandbyModeEvent extends Event {
}
