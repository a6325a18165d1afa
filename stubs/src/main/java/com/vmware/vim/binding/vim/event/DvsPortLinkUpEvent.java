// Stand-in for the binding library's event type DvsPortLinkUpEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortLinkUpEvent extends Event {
}
