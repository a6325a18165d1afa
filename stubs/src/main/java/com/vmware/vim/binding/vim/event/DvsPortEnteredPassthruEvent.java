// Stand-in for the binding library's event type DvsPortEnteredPassthruEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortEnteredPassthruEvent extends Event {
}
