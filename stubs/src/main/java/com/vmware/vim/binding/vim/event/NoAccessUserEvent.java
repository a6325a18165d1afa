// Stand-in for the binding library's event type NoAccessUserEvent.
package com.vmware.vim.binding.vim.event;

public class NoAccessUserEvent extends Event {
}
