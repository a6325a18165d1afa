// Stand-in for the binding library's VM FaultTolerancePrimaryConfigInfo.
package com.vmware.vim.binding.vim.vm;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class FaultTolerancePrimaryConfigInfo extends FaultToleranceConfigInfo {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference[] secondaries;
}
