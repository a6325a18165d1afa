// Stand-in for the binding library's event type MigrationHostErrorEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationHostErrorEvent extends Event {
}
