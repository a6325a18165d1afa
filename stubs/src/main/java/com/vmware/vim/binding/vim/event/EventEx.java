// Stand-in for the binding library's EventEx: an event with its own type id, severity and
// key/value arguments.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.TypeName;

/**
 * Omits library fields message and fault.
 */
public class EventEx extends Event {
   private static final long serialVersionUID = 1L;

   public String eventTypeId;
   public String severity;
   public KeyAnyValue[] arguments;
   public TypeName objectType;
   public String objectId;
   public String objectName;

   public String getObjectName() {
      return objectName;
   }

   public void setObjectName(String objectName) {
      this.objectName = objectName;
   }
}
