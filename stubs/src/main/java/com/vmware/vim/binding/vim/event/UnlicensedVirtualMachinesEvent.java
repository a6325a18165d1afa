// Stand-in for the binding library's event type UnlicensedVirtualMachinesEvent.
package com.vmware.vim.binding.vim.event;

public class UnlicensedVirtualMachinesEvent extends Event {
}
