// Stand-in for the host's exception that carries several faults.
package com.vmware.vise.core.model;

import com.vmware.vim.binding.vmodl.MethodFault;

import java.util.List;

public class CompositeException extends Exception {
   private static final long serialVersionUID = 1L;

   public CompositeException(List<MethodFault> faults) {
      super(String.valueOf(faults));
      for (MethodFault fault : faults) {
         addSuppressed(fault);
      }
   }
}
