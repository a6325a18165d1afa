// Stand-in for the binding library's event type VmNoNetworkAccessEvent.
package com.vmware.vim.binding.vim.event;

public class VmNoNetworkAccessEvent extends Event {
}
