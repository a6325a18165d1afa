// Stand-in for the binding library's event type GeneralEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's GeneralEvent has a message field.
 */
public class GeneralEvent extends Event {
}
