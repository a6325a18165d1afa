/*
 * Gathers performance counter statistics for a managed object and, when it is a VM with a
 * fault-tolerance secondary, for that secondary VM too, then merges both into one filtered list.
 * The constructor picks a composite collector for per-VM stacked charts and a single collector
 * otherwise. For an FT pair it adds a second collector whose query spec has the two device lists
 * swapped. getStats filters each side by its own device list. When the total device id is
 * requested, it also appends, per counter, the sum of primary and secondary values matched by
 * timestamp.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.ChartTypes;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.PerformanceMetricStatValueBuilder;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.TotalFTPerformanceCounter;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerformanceStatsCollector {

   /**
    * Composite collector for STACKED_GRAPH_PER_VM charts, plain collector for every other chart
    * type.
    */
   private BasePerformanceStats _stats;
   /**
    * Stays null unless the chart is not a per-VM stack, the object is a VM and a secondary VM
    * reference is found; getStats skips all FT work while it is null.
    */
   private BasePerformanceStats _secondaryVmStats;
   /**
    * The caller's spec, kept by reference; getStats reads its device filters and counter ids.
    */
   PerformanceInfoQuerySpec _params;

   public PerformanceStatsCollector(ManagedObjectReference mor,
                                    DataService dataService,
                                    PerformanceInfoQuerySpec querySpec) throws Exception {

      _params = querySpec;

      // Stacked per-VM charts never get secondary FT stats, because the FT lookup happens only in
      // the else branch.
      if (querySpec.chartType == ChartTypes.STACKED_GRAPH_PER_VM) {
         _stats = new CompositePerformanceStats(mor, dataService, querySpec);
      }
      else {
         _stats = new PerformanceStats(mor, dataService, querySpec);

         // if VM and FaultTolerance is enabled
         if (Constants.TYPE_VM.equals(mor.getType())) {
            FaultToleranceInfoCollector ft = new FaultToleranceInfoCollector(dataService, mor);
            ManagedObjectReference secondaryVm = ft.getSecondaryVmRef();
            // A null reference means no secondary VM was found, so no second collector is made.
            if (secondaryVm != null) {
               // The secondary collector is queried with the swapped spec, so the devices the
               // caller listed for the secondary VM become that collector's own related devices.
               PerformanceInfoQuerySpec ftQuerySpec = switchDevices(querySpec);
               _secondaryVmStats = new PerformanceStats(secondaryVm, dataService, ftQuerySpec);
            }
         }
      }
   }

   public List<PerformanceCounterStats> getStats() throws Exception {
      List<PerformanceCounterStats> statsList = new ArrayList<PerformanceCounterStats>();
      // Kept unfiltered because the summary step below searches these raw lists for MO-level
      // entries, even when the MO device id is not in the filter.
      List<PerformanceCounterStats> mainStats = _stats.getStats();

      // filter counterStats
      statsList.addAll(filterStats(mainStats, _params.relatedDeviceIds));

      if (_secondaryVmStats != null) {
         List<PerformanceCounterStats> secondaryStats = _secondaryVmStats.getStats();
         // filter secondary stats
         List<PerformanceCounterStats> filteredSecondaryStats = filterStats(secondaryStats, _params.relatedToSecFtVmDeviceIds);
         statsList.addAll(filteredSecondaryStats);
         // relatedDeviceIds must be non-null; filterStats already called contains on it above.
         if (_params.relatedDeviceIds.contains(TotalFTPerformanceCounter.TOTAL_DEVICE_ID)) {
            // At most one total series per requested counter, added only when both sides have an
            // MO-level entry for it.
            for (Integer counterId : _params.counterIds) {
               // the orders of the counters is not important. The ft_summary will contain only primary and secondary metrics !
               PerformanceCounterStats ftStat = calculateSummaryStatsForCounterId(counterId, mainStats, secondaryStats);
               if (ftStat != null) {
                  statsList.add(ftStat);
               }
            }
         }
      }
      return statsList;
   }

   // specify the parameters for the secondary FT vm
   private PerformanceInfoQuerySpec switchDevices(PerformanceInfoQuerySpec querySpec) {
      // Builds a separate spec so the secondary query never shares state with the caller's: dates
      // and the metricIds array are cloned and the lists copied. The device lists are swapped; for
      // example relatedDeviceIds [a, total] and secondary [b] give relatedDeviceIds [b, total] and
      // secondary [a, total].
      PerformanceInfoQuerySpec params = new PerformanceInfoQuerySpec();
      params.interval = querySpec.interval;
      if (querySpec.startDate != null) {
         params.startDate = (Date)querySpec.startDate.clone();
      }
      if (querySpec.endDate != null) {
         params.endDate = (Date)querySpec.endDate.clone();
      }
      params.customPeriodUnits = querySpec.customPeriodUnits;
      params.customPeriodUnitsCount = querySpec.customPeriodUnitsCount;
      if (querySpec.metricIds != null) {
         params.metricIds = querySpec.metricIds.clone();
      }
      if (querySpec.relatedToSecFtVmDeviceIds != null) {
         params.relatedDeviceIds = new ArrayList<String>();
         params.relatedDeviceIds.addAll(querySpec.relatedToSecFtVmDeviceIds);
      }
      if (querySpec.relatedDeviceIds != null) {
         params.relatedToSecFtVmDeviceIds = new ArrayList<String>();
         params.relatedToSecFtVmDeviceIds.addAll(querySpec.relatedDeviceIds);
         if (querySpec.relatedDeviceIds.contains(TotalFTPerformanceCounter.TOTAL_DEVICE_ID)) {
            // Copies the total request into the secondary side's own device list too, after the
            // swap above has filled it.
            params.relatedDeviceIds.add(TotalFTPerformanceCounter.TOTAL_DEVICE_ID);
         }
      }
      if (querySpec.counterIds != null) {
         params.counterIds = new ArrayList<Integer>();
         params.counterIds.addAll(querySpec.counterIds);
      }
      params.chartType = querySpec.chartType;
      return params;
   }

   private PerformanceCounterStats calculateSummaryStatsForCounterId(int counterId,
                                                                  List<PerformanceCounterStats> stats,
                                                                  List<PerformanceCounterStats> secondaryStats) {
      // Returns null, so no total is emitted, when either side lacks an MO-level entry for the
      // counter.
      PerformanceCounterStats s1 = getMOStatsByMetricId(counterId, stats);
      PerformanceCounterStats s2 = getMOStatsByMetricId(counterId, secondaryStats);
      if (s1 == null || s2 == null) {
         return null;
      }
      return buildSummaryStats(s1, s2);
   }

   /**
    * Returns the first entry with this counter id on the MO device; per-device instances and later
    * duplicates are ignored.
    */
   private PerformanceCounterStats getMOStatsByMetricId(int counterId, List<PerformanceCounterStats> stats) {
      for (PerformanceCounterStats s : stats) {
         if (s.performanceCounter.id == counterId && Constants.MO_DEVICE_ID.equals(s.performanceCounter.relatedDeviceId)) {
            return s;
         }
      }
      return null;
   }

   private PerformanceCounterStats buildSummaryStats(PerformanceCounterStats s1,
                                                     PerformanceCounterStats s2) {
      PerformanceCounterStats ftStats = new PerformanceCounterStats();
      // add new PerformanceCounter for the FT totalCounters
      ftStats.performanceCounter = new TotalFTPerformanceCounter().build(s1.performanceCounter);
      List<PerformanceMetricStatValue> valueList = new ArrayList<PerformanceMetricStatValue>();
      // build statistics
      for (int i = 0; i < s1.statistics.length; i++) {
         // A linear scan of the secondary series for each primary point.
         PerformanceMetricStatValue secValStat = getValueByDate(s1.statistics[i].timestamp, s2.statistics);

         // Stays the missing marker unless both sides have a value; for example 3.5 and 2.0 give
         // 5.5, while 3.5 and missing give the marker.
         float value = PerformanceMetricStatValueBuilder.MISSING_STAT_VALUE;
         // A genuine reading equal to the marker value counts as missing.
         boolean hasValue1 = s1.statistics[i].value != PerformanceMetricStatValueBuilder.MISSING_STAT_VALUE;
         boolean hasValue2 = secValStat.value != PerformanceMetricStatValueBuilder.MISSING_STAT_VALUE;

         if (hasValue1 && hasValue2) {
            value = s1.statistics[i].value +  secValStat.value;
         }
         PerformanceMetricStatValue stat = new PerformanceMetricStatValueBuilder().build(s1.statistics[i].timestamp, value);
         valueList.add(stat);
      }
      ftStats.statistics = valueList.toArray(new PerformanceMetricStatValue[0]);

      return ftStats;
   }

   /**
    * Date.equals needs an exact millisecond match. It never returns null: an unmatched timestamp
    * yields a placeholder holding the missing marker, so the caller can always read its value.
    */
   private PerformanceMetricStatValue getValueByDate(Date timestamp, PerformanceMetricStatValue[] statistics) {
      for (PerformanceMetricStatValue stat : statistics) {
         if (stat.timestamp.equals(timestamp)) {
            return stat;
         }
      }
      return new PerformanceMetricStatValueBuilder().buildEmptyStatValueForDate(timestamp);
   }

   /**
    * Keeps the original order and every entry whose device id is listed, or every entry at all
    * when ANY_RELATED_DEVICE_ID is listed; a null filter throws.
    */
   private List<PerformanceCounterStats> filterStats(List<PerformanceCounterStats> statsList, List<String> filter) {
      List<PerformanceCounterStats> filteredStats = new ArrayList<PerformanceCounterStats>();
      for (PerformanceCounterStats s : statsList) {
         if (filter.contains(s.performanceCounter.relatedDeviceId) || filter.contains(BasePerformanceStats.ANY_RELATED_DEVICE_ID)) {
            filteredStats.add(s);
         }
      }
      return filteredStats;
   }
}
