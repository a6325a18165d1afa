// Stand-in for the binding library's DatastoreEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class DatastoreEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference datastore;

   public DatastoreEventArgument() {
   }

   public DatastoreEventArgument(String name, ManagedObjectReference datastore) {
      this.name = name;
      this.datastore = datastore;
   }

   public ManagedObjectReference getDatastore() {
      return datastore;
   }

   public void setDatastore(ManagedObjectReference datastore) {
      this.datastore = datastore;
   }
}
