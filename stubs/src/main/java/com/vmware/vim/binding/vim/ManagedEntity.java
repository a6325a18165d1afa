// Stand-in for the binding library's managed object type ManagedEntity.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("ManagedEntity")
public interface ManagedEntity {
}
