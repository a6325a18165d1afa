// Stand-in for the binding library's managed object type DistributedVirtualSwitch.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("DistributedVirtualSwitch")
public interface DistributedVirtualSwitch {
}
