// Stand-in for the binding library's event type TemplateUpgradedEvent.
package com.vmware.vim.binding.vim.event;

public class TemplateUpgradedEvent extends Event {
}
