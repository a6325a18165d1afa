// Stand-in for the binding library's event type VmDasBeingResetWithScreenshotEvent.
package com.vmware.vim.binding.vim.event;

public class VmDasBeingResetWithScreenshotEvent extends Event {
}
