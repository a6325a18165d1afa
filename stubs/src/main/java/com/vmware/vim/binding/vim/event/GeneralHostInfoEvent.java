// Stand-in for the binding library's event type GeneralHostInfoEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralHostInfoEvent extends Event {
}
