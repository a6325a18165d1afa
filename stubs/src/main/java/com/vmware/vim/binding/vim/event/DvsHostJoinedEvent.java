// Stand-in for the binding library's event type DvsHostJoinedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has a hostJoined argument.
 */
public class DvsHostJoinedEvent extends Event {
}
