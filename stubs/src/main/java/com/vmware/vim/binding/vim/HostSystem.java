// Stand-in for the binding library's managed object type HostSystem.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostSystem")
public interface HostSystem {
}
