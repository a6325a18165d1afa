// Stand-in for the binding library's event type LicenseNonComplianceEvent.
package com.vmware.vim.binding.vim.event;

public class LicenseNonComplianceEvent extends Event {
}
