/*
 * Checks how PerformanceTimeIntervalRetriever turns a spec's interval into a sampling period, a
 * start and end date, and a sample limit. It reads the host's provider summary from a
 * StandinServer. Each test sets that summary before it builds any retriever. The helper gives
 * every spec the fixed dates 1000 and 2000 ms, so a test can tell whether the retriever used them
 * or computed its own range.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.vmware.opsmgmt.client.advperfcharts.CustomDateTimeUnits;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import standin.server.StandinServer;

public class PerformanceTimeIntervalRetrieverTest {
   private final StandinServer server = new StandinServer("g", "vc");
   private final ManagedObjectReference host = server.addObject("HostSystem", "host-1", "esx1",
         server.getServiceInstanceContent().rootFolder);
   /**
    * Fetched from the same server whose provider summary the tests change, so the retriever sees
    * those changes.
    */
   private final PerformanceManager perfManager =
         (PerformanceManager) server.getManagedObject(server.getServiceInstanceContent().perfManager);

   private PerformanceTimeIntervalRetriever retriever(PerformanceMetricTimeIntervals interval,
         CustomDateTimeUnits units, int count) {
      PerformanceInfoQuerySpec spec = new PerformanceInfoQuerySpec();
      spec.interval = interval;
      spec.customPeriodUnits = units;
      spec.customPeriodUnitsCount = count;
      spec.startDate = new Date(1000);
      spec.endDate = new Date(2000);
      return new PerformanceTimeIntervalRetriever(host, perfManager, spec);
   }

   /**
    * Range length in whole seconds, rounded to the nearest second by adding 500 ms before the
    * integer division. For example, 86,399,600 ms gives 86,400.
    */
   private static long seconds(PerformanceTimeIntervalRetriever retriever) {
      return (retriever.getEndDate().getTime() - retriever.getStartDate().getTime() + 500) / 1000;
   }

   @Test
   public void eachIntervalGivesItsSamplingPeriodAndRange() {
      server.setProviderSummary(host, true, true, 20);
      PerformanceTimeIntervalRetriever realtime = retriever(PerformanceMetricTimeIntervals.REALTIME, null, 0);
      assertEquals(Integer.valueOf(20), realtime.getSampleInterval());
      // REALTIME leaves the start unset and the sample limit at −1.
      assertNull(realtime.getStartDate());
      assertEquals(-1, realtime.getMaxSample());
      // LAST_VALUE caps the query at one sample.
      assertEquals(1, retriever(PerformanceMetricTimeIntervals.LAST_VALUE, null, 0).getMaxSample());
      // HISTORICAL_STATS gives no sampling period at all (null rather than −1).
      assertNull(retriever(PerformanceMetricTimeIntervals.HISTORICAL_STATS, null, 0).getSampleInterval());
      // Pairs of sampling period and range length in seconds. For LAST_WEEK the pair is 1800 s and
      // 7 × 86,400 = 604,800 s.
      int[][] expected = { { 300, 86400 }, { 1800, 7 * 86400 }, { 7200, 30 * 86400 }, { 86400, 365 * 86400 } };
      PerformanceMetricTimeIntervals[] intervals = { PerformanceMetricTimeIntervals.LAST_DAY,
            PerformanceMetricTimeIntervals.LAST_WEEK, PerformanceMetricTimeIntervals.LAST_MONTH,
            PerformanceMetricTimeIntervals.LAST_YEAR };
      for (int i = 0; i < intervals.length; i++) {
         PerformanceTimeIntervalRetriever retriever = retriever(intervals[i], null, 0);
         assertEquals(Integer.valueOf(expected[i][0]), retriever.getSampleInterval());
         assertEquals(expected[i][1], seconds(retriever));
      }
   }

   @Test
   public void customPeriodsCountUnitsBackOrUseTheDates() {
      server.setProviderSummary(host, false, true, null);
      // Three HOUR units counted back from now give 10,800 s.
      assertEquals(3 * 3600, seconds(retriever(PerformanceMetricTimeIntervals.CUSTOM, CustomDateTimeUnits.HOUR, 3)));
      assertEquals(2 * 7 * 86400, seconds(retriever(PerformanceMetricTimeIntervals.CUSTOM, CustomDateTimeUnits.WEEK, 2)));
      Calendar monthAgo = Calendar.getInstance();
      // Compared with a calendar month back, not with a fixed number of days, because month
      // lengths differ. The 1000 ms tolerance covers the time between the two calls.
      monthAgo.add(Calendar.MONTH, -1);
      PerformanceTimeIntervalRetriever month = retriever(PerformanceMetricTimeIntervals.CUSTOM, CustomDateTimeUnits.MONTH, 1);
      assertEquals(monthAgo.getTimeInMillis(), month.getStartDate().getTime(), 1000);
      // A count of 0 makes CUSTOM use the spec's own dates, and the sampling period becomes −1.
      PerformanceTimeIntervalRetriever dates = retriever(PerformanceMetricTimeIntervals.CUSTOM, CustomDateTimeUnits.DAY, 0);
      assertEquals(new Date(1000), dates.getStartDate());
      assertEquals(new Date(2000), dates.getEndDate());
      assertEquals(Integer.valueOf(-1), dates.getSampleInterval());
      // With the first flag of the provider summary false, REALTIME is unavailable and reports −1.
      PerformanceTimeIntervalRetriever unsupported = retriever(PerformanceMetricTimeIntervals.REALTIME, null, 0);
      assertFalse(unsupported.isAvailable());
      assertEquals(Integer.valueOf(-1), unsupported.getSampleInterval());
   }
}
