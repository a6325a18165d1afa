// Stand-in for the binding library's event type AllVirtualMachinesLicensedEvent.
package com.vmware.vim.binding.vim.event;

public class AllVirtualMachinesLicensedEvent extends Event {
}
