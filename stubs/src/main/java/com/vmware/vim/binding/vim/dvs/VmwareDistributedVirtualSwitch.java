// Stand-in for the binding library's managed object type VmwareDistributedVirtualSwitch.
package com.vmware.vim.binding.vim.dvs;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("VmwareDistributedVirtualSwitch")
public interface VmwareDistributedVirtualSwitch {
}
