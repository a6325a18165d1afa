// Stand-in for the binding library's event type VmDateRolledBackEvent.
package com.vmware.vim.binding.vim.event;

public class VmDateRolledBackEvent extends Event {
}
