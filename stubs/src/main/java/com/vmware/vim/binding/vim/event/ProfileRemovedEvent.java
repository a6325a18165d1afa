// Stand-in for the binding library's event type ProfileRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class ProfileRemovedEvent extends Event {
}
