// Stand-in for the host's fault and entity name helpers.
package com.vmware.vise.vim.commons;

import com.vmware.vim.binding.vmodl.MethodFault;

public class MixedUtil {

   public static MethodFault getMethodFault(Exception error) {
      if (error instanceof MethodFault) {
         return (MethodFault) error;
      }
      return new MethodFault(error.getMessage(), error);
   }

   public static String unescapeVimEntityNameSpecialChars(String name) {
      if (name == null) {
         return null;
      }
      return name.replaceAll("(?i)%2f", "/").replaceAll("(?i)%5c", "\\\\").replace("%25", "%");
   }
}
