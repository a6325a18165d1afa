// Stand-in for the binding library's event type TemplateUpgradeFailedEvent.
package com.vmware.vim.binding.vim.event;

public class TemplateUpgradeFailedEvent extends Event {
}
