/*
 * One timestamped sample, its value rounded to three decimals by
 * BasePerformanceStats.formatMetricValue.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vise.core.model.data;

import java.util.Date;

@data
public class PerformanceMetricStatValue extends DataObjectImpl {
   private static final long serialVersionUID = 1L;
   
   public Date timestamp;
   public float value;
}
