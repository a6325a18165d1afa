// Stand-in for the binding library's event type VmMessageErrorEvent.
package com.vmware.vim.binding.vim.event;

public class VmMessageErrorEvent extends Event {
}
