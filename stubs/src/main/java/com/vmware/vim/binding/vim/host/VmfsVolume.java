// Stand-in for the binding library's host VmfsVolume.
package com.vmware.vim.binding.vim.host;

public class VmfsVolume extends FileSystemVolume {
   private static final long serialVersionUID = 1L;

   public String uuid;

   public String getUuid() {
      return uuid;
   }
}
