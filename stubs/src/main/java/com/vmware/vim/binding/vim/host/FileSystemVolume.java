// Stand-in for the binding library's host FileSystemVolume.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class FileSystemVolume extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String name;

   public String getName() {
      return name;
   }
}
