// Stand-in for the binding library's event type CustomizationStartedEvent.
package com.vmware.vim.binding.vim.event;

public class CustomizationStartedEvent extends Event {
}
