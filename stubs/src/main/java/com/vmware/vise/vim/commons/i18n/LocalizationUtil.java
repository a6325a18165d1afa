// Stand-in for the host's message catalog of server types; the stand-in host's set-up fills it.
package com.vmware.vise.vim.commons.i18n;

import java.text.MessageFormat;

import standin.host.StandinHost;

public class LocalizationUtil {

   public static String getLocalizedMessage(String key, Object[] params) {
      String message = StandinHost.current().messages().get(key);
      if (message == null || params == null) {
         return message;
      }
      return MessageFormat.format(message, params);
   }
}
