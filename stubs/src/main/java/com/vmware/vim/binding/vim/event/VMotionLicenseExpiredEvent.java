// Stand-in for the binding library's event type VMotionLicenseExpiredEvent.
package com.vmware.vim.binding.vim.event;

public class VMotionLicenseExpiredEvent extends Event {
}
