// Stand-in for the binding library's event type DatastorePrincipalConfigured.
package com.vmware.vim.binding.vim.event;

public class DatastorePrincipalConfigured extends Event {
}
