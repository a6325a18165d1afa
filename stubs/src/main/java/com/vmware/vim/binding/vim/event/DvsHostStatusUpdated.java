// Stand-in for the binding library's event type DvsHostStatusUpdated.
package com.vmware.vim.binding.vim.event;

public class DvsHostStatusUpdated extends Event {
}
