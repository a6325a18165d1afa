// Stand-in for the binding library's event type DvsPortLinkDownEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortLinkDownEvent extends Event {
}
