// Stand-in for the binding library's event type DasDisabledEvent.
package com.vmware.vim.binding.vim.event;

public class DasDisabledEvent extends Event {
}
