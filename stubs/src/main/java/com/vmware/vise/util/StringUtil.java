// Stand-in for the host's string helpers.
package com.vmware.vise.util;

public class StringUtil {

   public static boolean isNullOrEmpty(String value) {
      return value == null || value.isEmpty();
   }
}
