// Stand-in for the binding library's event type GhostDvsProxySwitchDetectedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a switchUuid field.
 */
public class GhostDvsProxySwitchDetectedEvent extends Event {
}
