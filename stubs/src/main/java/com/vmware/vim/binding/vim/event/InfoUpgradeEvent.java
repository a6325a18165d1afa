// Stand-in for the binding library's event type InfoUpgradeEvent.
package com.vmware.vim.binding.vim.event;

public class InfoUpgradeEvent extends Event {
}
