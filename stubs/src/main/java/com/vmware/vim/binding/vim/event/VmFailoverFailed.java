// Stand-in for the binding library's event type VmFailoverFailed.
package com.vmware.vim.binding.vim.event;

public class VmFailoverFailed extends Event {
}
