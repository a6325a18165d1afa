// Stand-in for the binding library's event type NonVIWorkloadDetectedOnDatastoreEvent.
package com.vmware.vim.binding.vim.event;

public class NonVIWorkloadDetectedOnDatastoreEvent extends Event {
}
