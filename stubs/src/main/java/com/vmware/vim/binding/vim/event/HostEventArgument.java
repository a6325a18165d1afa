// Stand-in for the binding library's HostEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class HostEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference host;

   public HostEventArgument() {
   }

   public HostEventArgument(String name, ManagedObjectReference host) {
      this.name = name;
      this.host = host;
   }

   public ManagedObjectReference getHost() {
      return host;
   }

   public void setHost(ManagedObjectReference host) {
      this.host = host;
   }
}
