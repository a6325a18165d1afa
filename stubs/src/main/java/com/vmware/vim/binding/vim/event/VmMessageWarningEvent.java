// Stand-in for the binding library's event type VmMessageWarningEvent.
package com.vmware.vim.binding.vim.event;

public class VmMessageWarningEvent extends Event {
}
