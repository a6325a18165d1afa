// Stand-in for the binding library's event type CustomFieldValueChangedEvent.
package com.vmware.vim.binding.vim.event;

public class CustomFieldValueChangedEvent extends Event {
}
