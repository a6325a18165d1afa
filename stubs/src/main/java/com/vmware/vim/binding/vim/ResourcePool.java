// Stand-in for the binding library's managed object type ResourcePool.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("ResourcePool")
public interface ResourcePool {
}
