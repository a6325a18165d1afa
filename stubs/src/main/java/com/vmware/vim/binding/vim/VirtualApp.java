// Stand-in for the binding library's managed object type VirtualApp.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("VirtualApp")
public interface VirtualApp {
}
