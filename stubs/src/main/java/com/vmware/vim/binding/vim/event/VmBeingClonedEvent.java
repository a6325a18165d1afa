// Stand-in for the binding library's VmBeingClonedEvent.
package com.vmware.vim.binding.vim.event;

/**
 * The binding library's class extends VmCloneEvent and also carries destFolder and destName; this
 * stub has only destHost.
 */
public class VmBeingClonedEvent extends Event {
   private static final long serialVersionUID = 1L;

   public HostEventArgument destHost;

   public HostEventArgument getDestHost() {
      return destHost;
   }
}
