// Stand-in for the binding library's event type VmDasUpdateOkEvent.
package com.vmware.vim.binding.vim.event;

public class VmDasUpdateOkEvent extends Event {
}
