// Stand-in for the binding library's event type VimAccountPasswordChangedEvent.
package com.vmware.vim.binding.vim.event;

public class VimAccountPasswordChangedEvent extends Event {
}
