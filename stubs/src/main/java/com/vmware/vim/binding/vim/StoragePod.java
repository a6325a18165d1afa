// Stand-in for the binding library's managed object type StoragePod.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("StoragePod")
public interface StoragePod {
}
