// Stand-in for the binding library's fault raised by a management server call.
package com.vmware.vim.binding.vmodl;

public class MethodFault extends RuntimeException {
   private static final long serialVersionUID = 1L;

   public MethodFault(String message, Throwable cause) {
      super(message, cause);
   }
}
