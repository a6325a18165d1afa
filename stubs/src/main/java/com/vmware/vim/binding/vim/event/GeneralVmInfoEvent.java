// Stand-in for the binding library's event type GeneralVmInfoEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralVmInfoEvent extends Event {
}
