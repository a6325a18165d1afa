// Stand-in for the binding library's event type DrsInvocationFailedEvent.
package com.vmware.vim.binding.vim.event;

public class DrsInvocationFailedEvent extends Event {
}
