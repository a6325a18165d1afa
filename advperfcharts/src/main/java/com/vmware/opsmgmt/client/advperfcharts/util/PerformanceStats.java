package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * PerformanceStats implementation extend {@link BasePerformanceStats}
 *
 */
public class PerformanceStats extends BasePerformanceStats {
   private static final Log _logger = LogFactory.getLog(PerformanceStats.class);

   /**
    * Calls the base class constructor
    *
    * @param moRef Managed data object reference
    * @param dataService DataService
    * @param querySpec See javadoc in {@link PerformanceInfoQuerySpec}
    *
    * @throws Exception if the base class initialization fails
    */
   public PerformanceStats(ManagedObjectReference moRef,
                           DataService dataService,
                           PerformanceInfoQuerySpec querySpec) throws Exception {
      super(moRef, dataService, querySpec);
   }

   /**
    * Returns the query specification.
    *
    * Combines available metricIds and metricIds generated from counterIds
    *
    * @return QuerySpec
    */
   @Override
   protected PerformanceManager.QuerySpec prepareQuerySpec() {
      // Explicit metric ids and the ids built from counter and device pairs are merged; pairs are
      // added only when both lists have items.
      PerformanceManager.QuerySpec querySpec = initBaseQuerySpec();

      List<PerformanceManager.MetricId> metricIds = new ArrayList<PerformanceManager.MetricId>();

      boolean hasMetricIds = hasMetricIdsItems();
      if (hasMetricIds)
         metricIds.addAll(Arrays.asList(originalParams.metricIds));

      if (hasCounterIdsItems() && hasRelatedDeviceIdsItems())
         metricIds.addAll(getAvailableMetricIds(originalParams.counterIds, originalParams.relatedDeviceIds, originalParams.interval));

      // May be an empty array; executeQuery then returns without calling the server.
      querySpec.metricId = metricIds.toArray(new PerformanceManager.MetricId[0]);

      return querySpec;
   }

   /**
    * Returns {@link PerformanceCounterStats} objects list. <br>
    * One entry is generated for each metric series returned by the query.
    *
    * This method executes performance query through {@link PerformanceManager#queryStats(com.vmware.vim.binding.vim.PerformanceManager.QuerySpec[])}
    *
    * 1) Create the list of {@link PerformanceCounterStats} objects<br>
    * 2) Call {@link PerformanceManager#queryStats(PerformanceManager.QuerySpec[])} to get the
    * {@link PerformanceManager.EntityMetricBase} objects, that contain the performance values.<br>
    * 3) Treat each result as {@link PerformanceManager.EntityMetric}.<br>
    * 4) Compiles the result List of {@link PerformanceCounterStats} object<br>
    *
    * @param querySpec Query Spec of type {@link PerformanceManager.QuerySpec}
    *
    * @return List of performance stat results
    */
   @Override
   protected List<PerformanceCounterStats> executeQuery(PerformanceManager.QuerySpec querySpec) {

      List<PerformanceCounterStats> perfCountersValues = new ArrayList<PerformanceCounterStats>();

      if (querySpec.metricId.length == 0)
         return perfCountersValues;

      _logger.debug("Calling PerfomanceManager.queryStats([" + querySpec + "])");
      PerformanceManager.EntityMetricBase[] entityMetricBaseArr =
            perfManager.queryStats(new PerformanceManager.QuerySpec[] { querySpec });
      if (entityMetricBaseArr == null)
         return perfCountersValues;

      for (PerformanceManager.EntityMetricBase entityMetricBase : entityMetricBaseArr) {
         // Assumes every result is an EntityMetric; any other subtype raises ClassCastException.
         PerformanceManager.EntityMetric entityMetric = (PerformanceManager.EntityMetric) entityMetricBase;
         PerformanceManager.SampleInfo[] sampleInfoArr = entityMetric.getSampleInfo();

         // The null check comes after the cast and the getSampleInfo call, so a null element has
         // already thrown by now.
         if (entityMetric == null || entityMetric.getValue() == null) {
            continue;
         }

         for (PerformanceManager.MetricSeries series : entityMetric.getValue()) {
            PerformanceCounterStats pcStats = new PerformanceCounterStats();
            // Throws NullPointerException on the next line if no counter matches the series id.
            pcStats.performanceCounter = findCounterInfo(series.getId());
            // Every series is cast to IntSeries; the sample info is shared by all series of the
            // entity.
            pcStats.statistics = createPerfMetricStatsValues(sampleInfoArr, (PerformanceManager.IntSeries)series,
                                                             pcStats.performanceCounter.statsUnitKey,
                                                             pcStats.performanceCounter.isUptime);
            perfCountersValues.add(pcStats);
         }
      }

      return perfCountersValues;
   }
}
