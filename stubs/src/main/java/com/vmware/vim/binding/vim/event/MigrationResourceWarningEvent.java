// Stand-in for the binding library's event type MigrationResourceWarningEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationResourceWarningEvent extends Event {
}
