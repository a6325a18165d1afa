// Stand-in for the binding library's event type GhostDvsProxySwitchRemovedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a switchUuid field.
 */
public class GhostDvsProxySwitchRemovedEvent extends Event {
}
