/*
 * Makes synthetic total counters that stand for the sum of a fault-tolerant VM's primary and
 * secondary values. build copies a source counter's metadata but gives it the total device id and
 * a localized device name. buildTotalCounters does this for each MO-level primary counter that has
 * a matching counter on the secondary side.
 */
package com.vmware.opsmgmt.client.advperfcharts.util.builder;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.util.Constants;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vise.util.i18n.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TotalFTPerformanceCounter {
   private static final String TOTAL_DEVICE_LABEL = "vm.ft.total.label";

   /**
    * Used in query specs to request totals and as the device id of every counter built here.
    */
   public static final String TOTAL_DEVICE_ID = "total_device_id";

   /* builds a new PerformanceCounter combining primary and secondary ft metrics */
   public PerformanceCounter build(PerformanceCounter sourceCounter) {
      PerformanceCounter counter = new PerformanceCounter();
      counter.id = sourceCounter.id;
      counter.nameKey = sourceCounter.nameKey;
      counter.name = sourceCounter.name;
      counter.description = sourceCounter.description;
      counter.rollupType = sourceCounter.rollupType;
      counter.statsType = sourceCounter.statsType;
      counter.statsUnitKey = sourceCounter.statsUnitKey;
      counter.statsUnitName = sourceCounter.statsUnitName;
      counter.statsUnitDescription = sourceCounter.statsUnitDescription;
      counter.groupId = sourceCounter.groupId;
      counter.groupName = sourceCounter.groupName;
      counter.groupDescription = sourceCounter.groupDescription;
      // A new metric id with the total device id keeps the total distinct from the source counter,
      // which shares the counter id.
      counter.metricId = new PerformanceManager.MetricId(sourceCounter.id, TOTAL_DEVICE_ID);
      counter.relatedDeviceId = TOTAL_DEVICE_ID;
      counter.relatedDeviceName = ResourceUtil.getString(Constants.RESOURCE_BUNDLE_NAME, TOTAL_DEVICE_LABEL, getClass().getClassLoader());
      counter.interval = sourceCounter.interval;
      counter.isUptime = sourceCounter.isUptime;
      counter.isForSecondaryFtVm = false;
      return counter;
   }

   /**
    * Output follows the order of primaryCounters; primary counters for other devices are skipped.
    */
   public List<PerformanceCounter> buildTotalCounters(List<PerformanceCounter> primaryCounters,
                                                      List<PerformanceCounter> secondaryCounters) {
      List<PerformanceCounter> list = new ArrayList<PerformanceCounter>();
      for (PerformanceCounter pc : primaryCounters) {
         // optim get only primary counters for mo
         if (Constants.MO_DEVICE_ID.equals(pc.relatedDeviceId)) {
            if (containsCounter(secondaryCounters, pc.metricId)) {
               list.add(build(pc));
            }
         }
      }
      return list;
   }

   /**
    * Matches on instance and counter id only, ignoring relatedDeviceId, and stops at the first
    * hit.
    */
   private boolean containsCounter(List<PerformanceCounter> counters,
                                   PerformanceManager.MetricId searchingMetricId) {
      for (PerformanceCounter pc : counters) {
         // ignore relatedDeviceId and try to find ft device by instance and counterId
         if (pc.metricId.instance.equals(searchingMetricId.instance) &&
             pc.metricId.counterId == searchingMetricId.counterId) {
            return true;
         }
      }
      return false;
   }
}
