// Stand-in for the binding library's managed object type Network.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("Network")
public interface Network {
}
