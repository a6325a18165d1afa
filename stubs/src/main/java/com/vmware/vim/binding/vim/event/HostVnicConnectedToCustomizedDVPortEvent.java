// Stand-in for the binding library's event type HostVnicConnectedToCustomizedDVPortEvent.
package com.vmware.vim.binding.vim.event;

public class HostVnicConnectedToCustomizedDVPortEvent extends Event {
}
