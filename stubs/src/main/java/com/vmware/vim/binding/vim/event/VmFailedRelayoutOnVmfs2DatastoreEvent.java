// Stand-in for the binding library's event type VmFailedRelayoutOnVmfs2DatastoreEvent.
package com.vmware.vim.binding.vim.event;

public class VmFailedRelayoutOnVmfs2DatastoreEvent extends Event {
}
