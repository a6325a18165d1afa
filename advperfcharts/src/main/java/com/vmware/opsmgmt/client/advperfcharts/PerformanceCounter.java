/*
 * Describes one chartable counter as sent to the client: its numeric id, display texts, rollup and
 * stats types, unit and group, the MetricId used to query it, the device instance it relates to
 * and its sampling interval.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vise.core.model.data;

@data
public class PerformanceCounter extends DataObjectImpl {

   private static final long serialVersionUID = 1L;

   public int id;
   
   public String nameKey;
   public String name;
   public String description;
   
   public String rollupType;
   public String statsType;
   
   public String statsUnitKey;
   public String statsUnitName;
   public String statsUnitDescription;
   
   public String groupId;
   public String groupName;
   public String groupDescription;
   
   public PerformanceManager.MetricId metricId;
   
   public String relatedDeviceId;
   public String relatedDeviceName;
   
   public PerformanceMetricTimeIntervals interval;
   
   /**
    * When set, formatMetricValue turns the raw seconds of this counter into days.
    */
   public boolean isUptime;
   public boolean isForSecondaryFtVm;
}
