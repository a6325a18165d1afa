// Stand-in for the binding library's event type InsufficientFailoverResourcesEvent.
package com.vmware.vim.binding.vim.event;

public class InsufficientFailoverResourcesEvent extends Event {
}
