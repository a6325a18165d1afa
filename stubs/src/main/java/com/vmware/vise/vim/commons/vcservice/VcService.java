// Stand-in for the host's handle on one management server.
package com.vmware.vise.vim.commons.vcservice;

import com.vmware.vim.binding.vim.ServiceInstanceContent;

public interface VcService {
   String getServiceGuid();

   ServiceInstanceContent getServiceInstanceContent();
}
