// Stand-in for the binding library's managed object type Folder.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("Folder")
public interface Folder {
}
