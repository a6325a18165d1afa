// Stand-in for the binding library's managed object type VirtualMachine.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("VirtualMachine")
public interface VirtualMachine {
   enum FaultToleranceState {
      notConfigured, disabled, enabled, needSecondary, starting, running
   }
}
