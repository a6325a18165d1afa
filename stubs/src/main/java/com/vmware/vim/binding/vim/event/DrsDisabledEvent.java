// Stand-in for the binding library's event type DrsDisabledEvent.
package com.vmware.vim.binding.vim.event;

public class DrsDisabledEvent extends Event {
}
