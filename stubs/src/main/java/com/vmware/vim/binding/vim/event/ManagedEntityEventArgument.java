// Stand-in for the binding library's ManagedEntityEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ManagedEntityEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference entity;

   public ManagedEntityEventArgument() {
   }

   public ManagedEntityEventArgument(String name, ManagedObjectReference entity) {
      this.name = name;
      this.entity = entity;
   }

   public ManagedObjectReference getEntity() {
      return entity;
   }

   public void setEntity(ManagedObjectReference entity) {
      this.entity = entity;
   }
}
