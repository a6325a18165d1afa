// Stand-in for the binding library's host MountInfo.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class MountInfo extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String path;
}
