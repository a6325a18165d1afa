// Stand-in for the host's registry of linked server groups: the stand-in host's servers form one
// group.
package com.vmware.vise.vim.commons.vcservice;

import standin.host.StandinHost;

public class LinkedVcGroupRegistry {

   public LinkedVcGroup[] getLinkedVcGroups() {
      return new LinkedVcGroup[] { new LinkedVcGroup(StandinHost.current().servers()) };
   }
}
