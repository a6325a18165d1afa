// Stand-in for the binding library's event type DasAdmissionControlEnabledEvent.
package com.vmware.vim.binding.vim.event;

public class DasAdmissionControlEnabledEvent extends Event {
}
