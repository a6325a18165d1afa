// Stand-in for the binding library's ElementDescription: a key with a label and a summary.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class ElementDescription extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String key;
   public String label;
   public String summary;

   public ElementDescription() {
   }

   public ElementDescription(String key, String label, String summary) {
      this.key = key;
      this.label = label;
      this.summary = summary;
   }

   public String getKey() {
      return key;
   }

   public String getLabel() {
      return label;
   }

   public String getSummary() {
      return summary;
   }
}
