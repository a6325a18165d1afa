// Stand-in for the binding library's event type DvsPortReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortReconfiguredEvent extends Event {
}
