// Stand-in for the binding library's event type VmEndReplayingEvent.
package com.vmware.vim.binding.vim.event;

public class VmEndReplayingEvent extends Event {
}
