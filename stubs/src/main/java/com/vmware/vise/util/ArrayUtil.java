// Stand-in for the host's array helpers.
package com.vmware.vise.util;

import java.util.Collection;

public class ArrayUtil {

   public static boolean isNullOrEmpty(Object[] values) {
      return values == null || values.length == 0;
   }

   public static boolean isNullOrEmpty(Collection<?> values) {
      return values == null || values.isEmpty();
   }
}
