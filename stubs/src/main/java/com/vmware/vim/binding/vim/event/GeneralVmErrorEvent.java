// Stand-in for the binding library's event type GeneralVmErrorEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralVmErrorEvent extends Event {
}
