// Stand-in for the binding library's event type VmFailedUpdatingSecondaryConfig.
package com.vmware.vim.binding.vim.event;

public class VmFailedUpdatingSecondaryConfig extends Event {
}
