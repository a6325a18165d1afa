// Stand-in for the binding library's event type UnlicensedVirtualMachinesFoundEvent.
package com.vmware.vim.binding.vim.event;

public class UnlicensedVirtualMachinesFoundEvent extends Event {
}
