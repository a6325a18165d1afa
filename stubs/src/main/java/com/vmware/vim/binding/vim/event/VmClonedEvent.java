// Stand-in for the binding library's VmClonedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * In the binding library this extends VmCloneEvent, a VmEvent, not Event directly.
 */
public class VmClonedEvent extends Event {
   private static final long serialVersionUID = 1L;

   public VmEventArgument sourceVm;

   public VmEventArgument getSourceVm() {
      return sourceVm;
   }
}
