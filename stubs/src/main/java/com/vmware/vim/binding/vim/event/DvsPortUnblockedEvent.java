// Stand-in for the binding library's event type DvsPortUnblockedEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortUnblockedEvent extends Event {
}
