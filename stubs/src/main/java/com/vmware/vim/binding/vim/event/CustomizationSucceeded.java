// Stand-in for the binding library's event type CustomizationSucceeded.
package com.vmware.vim.binding.vim.event;

public class CustomizationSucceeded extends Event {
}
