// Stand-in for the binding library's DvsEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class DvsEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference dvs;

   public DvsEventArgument() {
   }

   public DvsEventArgument(String name, ManagedObjectReference dvs) {
      this.name = name;
      this.dvs = dvs;
   }

   public ManagedObjectReference getDvs() {
      return dvs;
   }

   public void setDvs(ManagedObjectReference dvs) {
      this.dvs = dvs;
   }
}
