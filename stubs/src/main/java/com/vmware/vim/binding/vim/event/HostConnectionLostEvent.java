// Stand-in for the binding library's event type HostConnectionLostEvent.
package com.vmware.vim.binding.vim.event;

public class HostConnectionLostEvent extends Event {
}
