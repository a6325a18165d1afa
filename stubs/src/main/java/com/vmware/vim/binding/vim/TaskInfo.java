// Stand-in for the binding library's TaskInfo.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Keeps three fields; the public TaskInfo also has key, task, state and more.
 */
public class TaskInfo extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String descriptionId;
   public ManagedObjectReference entity;
   public String entityName;
}
