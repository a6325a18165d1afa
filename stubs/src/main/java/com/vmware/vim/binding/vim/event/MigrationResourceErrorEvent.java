// Stand-in for the binding library's event type MigrationResourceErrorEvent.
package com.vmware.vim.binding.vim.event;

public class MigrationResourceErrorEvent extends Event {
}
