// Stand-in for the host's group of linked management servers.
package com.vmware.vise.vim.commons.vcservice;

import java.util.Collection;

public class LinkedVcGroup {
   private final Collection<? extends VcService> services;

   public LinkedVcGroup(Collection<? extends VcService> services) {
      this.services = services;
   }

   public Collection<? extends VcService> getVcServices() {
      return services;
   }
}
