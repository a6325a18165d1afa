// Stand-in for the binding library's managed object type DistributedVirtualPortgroup.
package com.vmware.vim.binding.vim.dvs;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("DistributedVirtualPortgroup")
public interface DistributedVirtualPortgroup {
}
