// Stand-in for the binding library's managed object type ComputeResource.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("ComputeResource")
public interface ComputeResource {
}
