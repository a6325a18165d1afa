// Stand-in for the binding library's event type VmBeingClonedNoFolderEvent.
package com.vmware.vim.binding.vim.event;

public class VmBeingClonedNoFolderEvent extends Event {
}
