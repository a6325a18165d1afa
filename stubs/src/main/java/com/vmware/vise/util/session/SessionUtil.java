// Stand-in for the host's access to the user session that the stand-in host holds.
package com.vmware.vise.util.session;

import javax.servlet.http.HttpSession;

import standin.host.StandinHost;

public class SessionUtil {

   public static HttpSession getHttpSession() {
      return StandinHost.current().session();
   }

   public static Object getData(String key) {
      return getHttpSession().getAttribute(key);
   }

   public static void setData(String key, Object value) {
      getHttpSession().setAttribute(key, value);
   }

   public static Object setDataIfAbsent(String key, Object value) {
      HttpSession session = getHttpSession();
      synchronized (session) {
         Object previous = session.getAttribute(key);
         if (previous == null) {
            session.setAttribute(key, value);
         }
         return previous;
      }
   }
}
