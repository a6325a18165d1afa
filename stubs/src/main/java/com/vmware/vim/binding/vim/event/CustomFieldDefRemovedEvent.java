// Stand-in for the binding library's event type CustomFieldDefRemovedEvent.
package com.vmware.vim.binding.vim.event;

public class CustomFieldDefRemovedEvent extends Event {
}
