// Stand-in for the binding library's event type HostCnxFailedCcagentUpgradeEvent.
package com.vmware.vim.binding.vim.event;

public class HostCnxFailedCcagentUpgradeEvent extends Event {
}
