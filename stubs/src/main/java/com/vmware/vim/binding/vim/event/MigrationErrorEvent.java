// Stand-in for the binding library's event type MigrationErrorEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationErrorEvent extends Event {
}
