// Stand-in for the binding library's ChangesInfoEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class ChangesInfoEventArgument extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   /**
    * Unlike the library's class, this stub has no getters or setters.
    */
   public String modified;
   public String added;
   public String deleted;
}
