// Stand-in for the binding library's base of every object that lives on a management server.
package com.vmware.vim.binding.vmodl;

public interface ManagedObject {
   ManagedObjectReference _getRef();
}
