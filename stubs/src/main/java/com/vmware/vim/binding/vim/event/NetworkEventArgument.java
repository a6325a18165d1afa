// Stand-in for the binding library's NetworkEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class NetworkEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference network;

   public NetworkEventArgument() {
   }

   public NetworkEventArgument(String name, ManagedObjectReference network) {
      this.name = name;
      this.network = network;
   }

   public ManagedObjectReference getNetwork() {
      return network;
   }

   public void setNetwork(ManagedObjectReference network) {
      this.network = network;
   }
}
