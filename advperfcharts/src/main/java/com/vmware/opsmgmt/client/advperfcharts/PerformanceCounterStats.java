/*
 * Pairs one counter with its series of timestamped values; the stats provider returns an array of
 * these.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vise.core.model.data;

@data
public class PerformanceCounterStats extends DataObjectImpl {

   private static final long serialVersionUID = 1L;

   public PerformanceCounter  performanceCounter;
   public PerformanceMetricStatValue[] statistics;
}
