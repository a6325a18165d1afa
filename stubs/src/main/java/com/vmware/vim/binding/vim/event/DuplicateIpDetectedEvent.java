// Stand-in for the binding library's event type DuplicateIpDetectedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has duplicateIP and macAddress.
 */
public class DuplicateIpDetectedEvent extends Event {
}
