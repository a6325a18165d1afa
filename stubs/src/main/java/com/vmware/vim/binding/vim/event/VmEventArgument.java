// Stand-in for the binding library's VmEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class VmEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference vm;

   public VmEventArgument() {
   }

   public VmEventArgument(String name, ManagedObjectReference vm) {
      this.name = name;
      this.vm = vm;
   }

   public ManagedObjectReference getVm() {
      return vm;
   }

   public void setVm(ManagedObjectReference vm) {
      this.vm = vm;
   }
}
