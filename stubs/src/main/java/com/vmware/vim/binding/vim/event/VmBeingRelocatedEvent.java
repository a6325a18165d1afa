// Stand-in for the binding library's VmBeingRelocatedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * In the binding library this extends VmRelocateSpecEvent, not Event directly.
 */
public class VmBeingRelocatedEvent extends Event {
   private static final long serialVersionUID = 1L;

   public HostEventArgument destHost;
   public DatacenterEventArgument destDatacenter;
   public DatastoreEventArgument destDatastore;

   public HostEventArgument getDestHost() {
      return destHost;
   }

   public DatacenterEventArgument getDestDatacenter() {
      return destDatacenter;
   }

   public DatastoreEventArgument getDestDatastore() {
      return destDatastore;
   }
}
