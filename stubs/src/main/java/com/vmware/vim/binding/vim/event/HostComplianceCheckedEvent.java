// Stand-in for the binding library's event type HostComplianceCheckedEvent.
package com.vmware.vim.binding.vim.event;

public class HostComplianceCheckedEvent extends Event {
}
