// Stand-in for the binding library's EventDescription: event categories and one detail per event
// type.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vmodl.TypeName;

public class EventDescription extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public enum EventCategory {
      info, warning, error, user
   }

   public ElementDescription[] category;
   public EventDetail[] eventInfo;

   public ElementDescription[] getCategory() {
      return category;
   }

   public EventDetail[] getEventInfo() {
      return eventInfo;
   }

   public static class EventDetail extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public TypeName key;
      public String description;
      public String category;
      public String formatOnDatacenter;
      public String formatOnComputeResource;
      public String formatOnHost;
      public String formatOnVm;
      public String fullFormat;
      public String longDescription;

      public TypeName getKey() {
         return key;
      }
   }

   /**
    * The vSphere API's EventArgDesc also carries a description element; this stub has only name
    * and type.
    */
   public static class EventArgDesc extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public String name;
      public String type;
      public EventArgDesc() {
      }

      public EventArgDesc(String name, String type) {
         this.name = name;
         this.type = type;
      }
   }
}
