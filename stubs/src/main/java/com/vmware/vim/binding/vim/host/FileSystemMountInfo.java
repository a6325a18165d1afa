// Stand-in for the binding library's host FileSystemMountInfo.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class FileSystemMountInfo extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public MountInfo mountInfo;
   public FileSystemVolume volume;
}
