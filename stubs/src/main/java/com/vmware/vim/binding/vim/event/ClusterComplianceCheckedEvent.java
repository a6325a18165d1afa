// Stand-in for the binding library's event type ClusterComplianceCheckedEvent.
package com.vmware.vim.binding.vim.event;

public class ClusterComplianceCheckedEvent extends Event {
}
