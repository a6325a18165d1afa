// Stand-in for the binding library's event type NoLicenseEvent.
package com.vmware.vim.binding.vim.event;

public class NoLicenseEvent extends Event {
}
