// Stand-in for the binding library's event type GeneralUserEvent.
package com.vmware.vim.binding.vim.event;

public class GeneralUserEvent extends Event {
}
