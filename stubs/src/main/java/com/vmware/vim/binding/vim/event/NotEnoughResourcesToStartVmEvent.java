// Stand-in for the binding library's event type NotEnoughResourcesToStartVmEvent.
package com.vmware.vim.binding.vim.event;

public class NotEnoughResourcesToStartVmEvent extends Event {
}
