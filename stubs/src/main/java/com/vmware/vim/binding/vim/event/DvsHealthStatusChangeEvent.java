// Stand-in for the binding library's event type DvsHealthStatusChangeEvent.
package com.vmware.vim.binding.vim.event;

public class DvsHealthStatusChangeEvent extends Event {
}
