/*
 * Request parameters for counter and stats queries: the time window, optional custom dates or a
 * unit-based period, the metric, counter and related device ids to select, a chart type, and an
 * optional counter list that spares the stats collector a fresh counter lookup.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;

import java.util.Date;
import java.util.List;

@data
public class PerformanceInfoQuerySpec extends DataObjectImpl {
   private static final long serialVersionUID = 1L;
  
   public PerformanceMetricTimeIntervals interval;
   
   @optional
   public Date startDate;
   
   @optional
   public Date endDate;
   
   @optional
   public CustomDateTimeUnits customPeriodUnits;
   
   @optional
   public int customPeriodUnitsCount;
   
   @optional
   public PerformanceManager.MetricId[] metricIds;
   
   @optional
   public List<String> relatedDeviceIds;
   
   @optional
   public List<String> relatedToSecFtVmDeviceIds;
   
   @optional
   public List<Integer> counterIds;
   
   @optional
   public ChartTypes chartType;
   
   @optional
   public List<PerformanceCounter> availableCounters;
}
