// Stand-in for the binding library's event type ProfileCreatedEvent.
package com.vmware.vim.binding.vim.event;

public class ProfileCreatedEvent extends Event {
}
