// Stand-in for the binding library's event type InvalidEditionEvent.
package com.vmware.vim.binding.vim.event;

public class InvalidEditionEvent extends Event {
}
