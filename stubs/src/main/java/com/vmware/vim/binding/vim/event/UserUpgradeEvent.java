// Stand-in for the binding library's event type UserUpgradeEvent.
package com.vmware.vim.binding.vim.event;

public class UserUpgradeEvent extends Event {
}
