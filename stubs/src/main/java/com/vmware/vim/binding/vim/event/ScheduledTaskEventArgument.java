// Stand-in for the binding library's ScheduledTaskEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Unlike the library type, which offers getScheduledTask and setScheduledTask, this stub reaches
 * scheduledTask only through its public field.
 */
public class ScheduledTaskEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference scheduledTask;

   public ScheduledTaskEventArgument() {
   }

   public ScheduledTaskEventArgument(String name, ManagedObjectReference scheduledTask) {
      this.name = name;
      this.scheduledTask = scheduledTask;
   }
}
