// Stand-in for the binding library's event type MigrationWarningEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationWarningEvent extends Event {
}
