// Stand-in for the host's base of AMF proxies that localize values on their way to the browser.
package com.vmware.vise.messaging.amf.vim;

import com.vmware.vise.vim.commons.i18n.LocalizationUtil;

import flex.messaging.io.BeanProxy;

public abstract class I18nFilterProxyBase extends BeanProxy {
   private static final long serialVersionUID = 1L;

   protected I18nFilterProxyBase(Object instance) {
      super(instance);
   }

   public abstract void register();

   public abstract void unregister();

   protected String getMessage(String key, String defaultValue) {
      String message = LocalizationUtil.getLocalizedMessage(key, null);
      return message != null ? message : defaultValue;
   }
}
