// Stand-in for the binding library's event type GeneralHostErrorEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralHostErrorEvent extends Event {
}
