// Stand-in for the binding library's event type EnteredStandbyModeEvent.
package com.vmware.vim.binding.vim.event;

public class EnteredStandbyModeEvent extends Event {
}
