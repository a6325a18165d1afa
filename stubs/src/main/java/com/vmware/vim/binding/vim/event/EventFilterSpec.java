// Stand-in for the binding library's EventFilterSpec: which events a history collector holds.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

public class EventFilterSpec extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public enum RecursionOption {
      self, children, all
   }

   /**
    * This stub lacks vSphere API filter fields such as maxCount, alarm and scheduledTask, and
    * gives no accessors.
    */
   public ByEntity entity;
   public ByTime time;
   public ByUsername userName;
   public Integer eventChainId;
   public String[] category;
   public String[] eventTypeId;

   public static class ByEntity extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public ManagedObjectReference entity;
      public RecursionOption recursion;
   }

   public static class ByTime extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public Calendar beginTime;
      public Calendar endTime;
   }

   public static class ByUsername extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public boolean systemUser;
      public String[] userList;
   }
}
