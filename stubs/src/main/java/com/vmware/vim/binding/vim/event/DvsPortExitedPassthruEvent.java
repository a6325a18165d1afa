// Stand-in for the binding library's event type DvsPortExitedPassthruEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortExitedPassthruEvent extends Event {
}
