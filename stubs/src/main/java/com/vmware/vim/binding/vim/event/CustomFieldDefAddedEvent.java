// Stand-in for the binding library's event type CustomFieldDefAddedEvent.
package com.vmware.vim.binding.vim.event;

public class CustomFieldDefAddedEvent extends Event {
}
