// Stand-in for the host's access to a plug-in's resource bundles in the user's locale.
package com.vmware.vise.util.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceUtil {

   public static Locale getLocale() {
      // This stub uses the JVM's default locale, not the session user's.
      return Locale.getDefault();
   }

   public static String getString(String bundleName, String key, ClassLoader loader) {
      try {
         return ResourceBundle.getBundle(bundleName, getLocale(), loader).getString(key);
      } catch (MissingResourceException e) {
         return null;
      }
   }
}
