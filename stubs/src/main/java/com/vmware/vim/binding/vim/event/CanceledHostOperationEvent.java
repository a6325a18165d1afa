// Stand-in for the binding library's event type CanceledHostOperationEvent.
package com.vmware.vim.binding.vim.event;

public class CanceledHostOperationEvent extends Event {
}
