// Stand-in for the binding library's event type VmEndRecordingEvent.
package com.vmware.vim.binding.vim.event;

public class VmEndRecordingEvent extends Event {
}
