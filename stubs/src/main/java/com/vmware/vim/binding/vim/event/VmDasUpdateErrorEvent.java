// Stand-in for the binding library's event type VmDasUpdateErrorEvent.
package com.vmware.vim.binding.vim.event;

public class VmDasUpdateErrorEvent extends Event {
}
