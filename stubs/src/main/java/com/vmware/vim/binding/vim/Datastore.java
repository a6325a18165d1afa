// Stand-in for the binding library's managed object type Datastore.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("Datastore")
public interface Datastore {
}
