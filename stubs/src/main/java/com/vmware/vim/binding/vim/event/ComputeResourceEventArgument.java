// Stand-in for the binding library's ComputeResourceEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ComputeResourceEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference computeResource;

   public ComputeResourceEventArgument() {
   }

   public ComputeResourceEventArgument(String name, ManagedObjectReference computeResource) {
      this.name = name;
      this.computeResource = computeResource;
   }

   public ManagedObjectReference getComputeResource() {
      return computeResource;
   }

   public void setComputeResource(ManagedObjectReference computeResource) {
      this.computeResource = computeResource;
   }
}
