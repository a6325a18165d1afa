// Stand-in for the binding library's host PlugStoreTopology with its paths.
package com.vmware.vim.binding.vim.host;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class PlugStoreTopology extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public Path[] path;

   public static class Path extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public String name;
      public String adapter;
      public Integer channelNumber;
      public Integer targetNumber;
      public Integer lunNumber;
   }
}
