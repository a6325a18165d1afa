// Stand-in for the binding library's host ScsiLun.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class ScsiLun extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String canonicalName;
   public String deviceName;
}
