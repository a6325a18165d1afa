// Stand-in for the binding library's managed object type Datacenter.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("Datacenter")
public interface Datacenter {
}
