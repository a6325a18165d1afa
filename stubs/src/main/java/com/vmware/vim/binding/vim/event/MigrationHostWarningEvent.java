// Stand-in for the binding library's event type MigrationHostWarningEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationHostWarningEvent extends Event {
}
