// Stand-in for the binding library's ResourcePoolEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ResourcePoolEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference resourcePool;

   public ResourcePoolEventArgument() {
   }

   public ResourcePoolEventArgument(String name, ManagedObjectReference resourcePool) {
      this.name = name;
      this.resourcePool = resourcePool;
   }

   public ManagedObjectReference getResourcePool() {
      return resourcePool;
   }

   public void setResourcePool(ManagedObjectReference resourcePool) {
      this.resourcePool = resourcePool;
   }
}
