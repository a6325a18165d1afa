// Stand-in for the binding library's event type HostConfigAppliedEvent.
package com.vmware.vim.binding.vim.event;

public class HostConfigAppliedEvent extends Event {
}
