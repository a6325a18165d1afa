// Stand-in for the binding library's event type CustomizationUnknownFailure.
package com.vmware.vim.binding.vim.event;

public class CustomizationUnknownFailure extends Event {
}
