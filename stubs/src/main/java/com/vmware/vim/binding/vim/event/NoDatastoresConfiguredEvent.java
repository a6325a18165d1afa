// Stand-in for the binding library's event type NoDatastoresConfiguredEvent.
package com.vmware.vim.binding.vim.event;

public class NoDatastoresConfiguredEvent extends Event {
}
