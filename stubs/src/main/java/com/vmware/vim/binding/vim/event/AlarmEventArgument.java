// Stand-in for the binding library's AlarmEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class AlarmEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference alarm;

   public AlarmEventArgument() {
   }

   public AlarmEventArgument(String name, ManagedObjectReference alarm) {
      this.name = name;
      this.alarm = alarm;
   }
}
