// Stand-in for the binding library's VM FaultToleranceConfigInfo: role 1 is the primary.
package com.vmware.vim.binding.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class FaultToleranceConfigInfo extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public int role;
}
