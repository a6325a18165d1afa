// Stand-in for the binding library's DatacenterEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class DatacenterEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference datacenter;

   public DatacenterEventArgument() {
   }

   public DatacenterEventArgument(String name, ManagedObjectReference datacenter) {
      this.name = name;
      this.datacenter = datacenter;
   }

   public ManagedObjectReference getDatacenter() {
      return datacenter;
   }

   public void setDatacenter(ManagedObjectReference datacenter) {
      this.datacenter = datacenter;
   }
}
