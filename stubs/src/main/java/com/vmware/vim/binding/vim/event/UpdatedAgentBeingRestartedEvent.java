// Stand-in for the binding library's event type UpdatedAgentBeingRestartedEvent.
package com.vmware.vim.binding.vim.event;

public class UpdatedAgentBeingRestartedEvent extends Event {
}
