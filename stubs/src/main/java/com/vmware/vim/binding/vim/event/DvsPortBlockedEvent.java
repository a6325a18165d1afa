// Stand-in for the binding library's event type DvsPortBlockedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortBlockedEvent extends Event {
}
