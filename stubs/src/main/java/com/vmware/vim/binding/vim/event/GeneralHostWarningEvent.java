// Stand-in for the binding library's event type GeneralHostWarningEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralHostWarningEvent extends Event {
}
