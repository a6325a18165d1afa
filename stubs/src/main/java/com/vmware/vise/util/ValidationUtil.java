// Stand-in for the host's parameter checks.
package com.vmware.vise.util;

public class ValidationUtil {

   public static void paramsNotNull(Object... params) {
      for (Object param : params) {
         if (param == null) {
            throw new IllegalArgumentException("Null parameter");
         }
      }
   }
}
