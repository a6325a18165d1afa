// Stand-in for the binding library's TaskEvent.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vim.TaskInfo;

public class TaskEvent extends Event {
   private static final long serialVersionUID = 1L;

   public TaskInfo info;
}
