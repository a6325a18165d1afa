// Stand-in for the binding library's ServiceInstanceContent: the references of a server's managers.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ServiceInstanceContent extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference rootFolder;
   public ManagedObjectReference eventManager;
   public ManagedObjectReference perfManager;

   public ManagedObjectReference getEventManager() {
      return eventManager;
   }
}
