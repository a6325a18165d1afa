// Stand-in for the binding library's event type DvsReconfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class DvsReconfiguredEvent extends Event {
}
