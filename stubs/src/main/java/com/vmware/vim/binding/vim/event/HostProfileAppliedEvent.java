// Stand-in for the binding library's event type HostProfileAppliedEvent.
package com.vmware.vim.binding.vim.event;

public class HostProfileAppliedEvent extends Event {
}
