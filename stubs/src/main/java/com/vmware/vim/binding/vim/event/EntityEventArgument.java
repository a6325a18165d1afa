// Stand-in for the binding library's event argument that names an inventory object.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

/**
 * Skips the library's EventArgument superclass.
 */
public class EntityEventArgument extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String name;

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }
}
