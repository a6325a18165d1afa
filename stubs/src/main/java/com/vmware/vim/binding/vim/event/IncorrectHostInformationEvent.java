// Stand-in for the binding library's event type IncorrectHostInformationEvent.
package com.vmware.vim.binding.vim.event;

public class IncorrectHostInformationEvent extends Event {
}
