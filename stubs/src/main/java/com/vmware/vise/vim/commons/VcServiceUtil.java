// Stand-in for the host's server helpers.
package com.vmware.vise.vim.commons;

import standin.server.StandinServer;

import standin.host.StandinHost;

public class VcServiceUtil {

   public static String getServiceName(String serverGuid) {
      StandinServer server = StandinHost.current().server(serverGuid);
      return server == null ? null : server.getName();
   }
}
