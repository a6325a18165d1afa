// Stand-in for the binding library's event type CustomizationLinuxIdentityFailed.
package com.vmware.vim.binding.vim.event;

public class CustomizationLinuxIdentityFailed extends Event {
}
