// Stand-in for the binding library's event type DasEnabledEvent.
package com.vmware.vim.binding.vim.event;

public class DasEnabledEvent extends Event {
}
