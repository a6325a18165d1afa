// Stand-in for the binding library's event type DrsEnabledEvent.
package com.vmware.vim.binding.vim.event;

public class DrsEnabledEvent extends Event {
}
