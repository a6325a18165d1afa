// Stand-in for the host's access to the management servers of the user session.
package com.vmware.vise.vim.commons;

import com.vmware.vise.vim.commons.vcservice.LinkedVcGroupRegistry;
import com.vmware.vise.vim.commons.vcservice.VcService;

import standin.host.StandinHost;

public class VimSessionUtil {

   public static VcService getService(String serverGuid) {
      return StandinHost.current().server(serverGuid);
   }

   public static LinkedVcGroupRegistry getLinkedVcGroupRegistry() {
      return new LinkedVcGroupRegistry();
   }
}
