// Stand-in for the binding library's HistoricalInterval: how often and for how long a server keeps
// samples, in seconds.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class HistoricalInterval extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public int samplingPeriod;
   public int length;

   public HistoricalInterval(int samplingPeriod, int length) {
      this.samplingPeriod = samplingPeriod;
      this.length = length;
   }
}
