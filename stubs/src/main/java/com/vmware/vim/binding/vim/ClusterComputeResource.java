// Stand-in for the binding library's managed object type ClusterComputeResource.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("ClusterComputeResource")
public interface ClusterComputeResource {
}
