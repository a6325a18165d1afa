// Stand-in for the binding library's event type CustomFieldDefRenamedEvent.
package com.vmware.vim.binding.vim.event;

public class CustomFieldDefRenamedEvent extends Event {
}
