// Stand-in for the host's task helper: a task's description is the localized
// "<descriptionId>.label", else the id itself.
package com.vmware.vsphere.client.task;

import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vise.vim.commons.i18n.LocalizationUtil;

public class TaskSearchHelper {

   public String getTaskDescription(TaskInfo info) {
      String label = LocalizationUtil.getLocalizedMessage(info.descriptionId + ".label", null);
      return label != null ? label : info.descriptionId;
   }
}
