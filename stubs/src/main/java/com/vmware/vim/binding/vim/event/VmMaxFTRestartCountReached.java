// Stand-in for the binding library's event type VmMaxFTRestartCountReached.
package com.vmware.vim.binding.vim.event;

public class VmMaxFTRestartCountReached extends Event {
}
