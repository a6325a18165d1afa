// Stand-in for the binding library's event type FailoverLevelRestored.
package com.vmware.vim.binding.vim.event;

public class FailoverLevelRestored extends Event {
}
