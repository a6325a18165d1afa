// Stand-in for the host's client form of an object named by an event.
package com.vmware.vise.core.model.event;

import com.vmware.vim.binding.vim.event.EntityEventArgument;

public class ClientEventEntityInfo {
   public String name;
   public EntityEventArgument argument;

   public ClientEventEntityInfo(EntityEventArgument argument) {
      this.name = argument.name;
      this.argument = argument;
   }
}
