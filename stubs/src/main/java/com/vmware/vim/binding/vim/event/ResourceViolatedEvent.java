// Stand-in for the binding library's event type ResourceViolatedEvent.
package com.vmware.vim.binding.vim.event;

public class ResourceViolatedEvent extends Event {
}
