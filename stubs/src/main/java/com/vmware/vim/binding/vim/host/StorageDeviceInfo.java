// Stand-in for the binding library's host StorageDeviceInfo.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class StorageDeviceInfo extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public ScsiLun[] scsiLun;
   public PlugStoreTopology plugStoreTopology;
}
