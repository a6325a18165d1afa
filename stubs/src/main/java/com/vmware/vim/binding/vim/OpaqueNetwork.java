// Stand-in for the binding library's managed object type OpaqueNetwork.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("OpaqueNetwork")
public interface OpaqueNetwork {
}
