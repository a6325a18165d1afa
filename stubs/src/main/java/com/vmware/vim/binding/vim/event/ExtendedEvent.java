// Stand-in for the binding library's ExtendedEvent: an event with its own type id and key/value data.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

/**
 * Lacks the library's managedObject field.
 */
public class ExtendedEvent extends Event {
   private static final long serialVersionUID = 1L;

   public String eventTypeId;
   public Pair[] data;

   public static class Pair extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public String key;
      public String value;
   }
}
