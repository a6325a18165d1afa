// Stand-in for the binding library's event type GeneralVmWarningEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralVmWarningEvent extends Event {
}
