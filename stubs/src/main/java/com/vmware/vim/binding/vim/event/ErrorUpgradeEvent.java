// Stand-in for the binding library's event type ErrorUpgradeEvent.
package com.vmware.vim.binding.vim.event;

public class ErrorUpgradeEvent extends Event {
}
