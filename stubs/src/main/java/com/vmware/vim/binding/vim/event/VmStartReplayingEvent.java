// Stand-in for the binding library's event type VmStartReplayingEvent.
package com.vmware.vim.binding.vim.event;

public class VmStartReplayingEvent extends Event {
}
