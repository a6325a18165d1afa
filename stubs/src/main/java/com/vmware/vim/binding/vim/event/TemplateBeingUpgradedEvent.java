// Stand-in for the binding library's event type TemplateBeingUpgradedEvent.
package com.vmware.vim.binding.vim.event;

public class TemplateBeingUpgradedEvent extends Event {
}
