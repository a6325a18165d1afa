// Stand-in for the binding library's event type DasAdmissionControlDisabledEvent.
package com.vmware.vim.binding.vim.event;

public class DasAdmissionControlDisabledEvent extends Event {
}
