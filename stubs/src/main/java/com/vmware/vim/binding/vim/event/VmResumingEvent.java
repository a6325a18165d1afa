// Stand-in for the binding library's event type VmResumingEvent.
package com.vmware.vim.binding.vim.event;

public class VmResumingEvent extends Event {
}
