// Stand-in for the binding library's host VvolVolume.
package com.vmware.vim.binding.vim.host;

public class VvolVolume extends FileSystemVolume {
   private static final long serialVersionUID = 1L;

   public String scId;
}
