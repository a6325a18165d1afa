package com.vmware.opsmgmt.client.event.impl.i18n;

import com.vmware.vim.binding.vim.event.AlarmEventArgument;
import com.vmware.vim.binding.vim.event.EntityEventArgument;
import com.vmware.vim.binding.vim.event.ScheduledTaskEventArgument;

/**
 * Visitor class used to determine whether a given event links to any inventory
 * object.
 */
class EventLinksVisitor {

   private EntityEventArgument _arguments;

   void setArguments(EntityEventArgument args) {
      _arguments = args;
   }

   /**
    * Only a non-null argument that is neither an alarm nor a scheduled task argument counts as an
    * inventory object.
    */
   boolean isInventoryObject() {
      boolean result = true;
      if(_arguments == null ||
         _arguments instanceof AlarmEventArgument ||
         _arguments instanceof ScheduledTaskEventArgument) {
         result = false;
      }

      return result;
   }

}
