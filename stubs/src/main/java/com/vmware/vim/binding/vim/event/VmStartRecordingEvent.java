// Stand-in for the binding library's event type VmStartRecordingEvent.
package com.vmware.vim.binding.vim.event;

public class VmStartRecordingEvent extends Event {
}
