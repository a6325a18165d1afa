/*
 * Tests that PerformanceStatsCollector turns stored samples into the values a user sees. The
 * fixture gives a StandinServer one host with two rate counters. It stores five-minute samples 0,
 * 2 and 3 steps back from `newest`, and three 20-second realtime samples for counter 1. start
 * loads all data before the StandinHost is built, and stop closes it. Each test builds a
 * PerformanceInfoQuerySpec and runs the collector through the host's data service. It then checks
 * the statistics array of the single PerformanceCounterStats that comes back.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import static org.junit.Assert.assertEquals;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vim.PerformanceManager.CounterInfo;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.StandinHost;
import standin.server.StandinServer;

/** Values as the user sees them, the holes of a historical series filled in, and the last value. */
public class PerformanceStatsTest {
   /**
    * Five minutes in milliseconds, the same spacing as the 300-second interval that sample passes
    * to addSample.
    */
   private static final long STEP = 300_000L;
   private final StandinServer server = new StandinServer("g", "vc");
   private final ManagedObjectReference host = server.addObject("HostSystem", "host-1", "esx1",
         server.getServiceInstanceContent().rootFolder);
   /**
    * Rounded down to a multiple of STEP so that every historical timestamp falls on a five-minute
    * boundary. For example, 1,000,450,000 ms becomes 3334 × 300,000 = 1,000,200,000 ms.
    */
   private final long newest = System.currentTimeMillis() / STEP * STEP;
   private StandinHost standin;

   @Before
   public void start() {
      // The 20 matches the 20-second spacing of the realtime samples added below. The interval
      // retriever test shows that false as the first flag makes REALTIME unavailable.
      server.setProviderSummary(host, true, true, 20);
      counter(1, "cpu", "usage", "percent");
      counter(2, "sys", "uptime", "second");
      // Samples 0, 2 and 3 steps back: the one 1 step back is a hole.
      for (int step : new int[] { 0, 2, 3 }) {
         // Stores raw CPU values 1234, 1236 and 1237. The collector reports them divided by 100,
         // so 1237 becomes 12.37.
         sample(1, step, 1234 + step);
         // 259,200 seconds of uptime, which the collector reports as 3.0.
         sample(2, step, 3 * 86400);
      }
      // Realtime: three 20-second samples, the newest one last.
      for (int back = 0; back < 3; back++) {
         Calendar time = Calendar.getInstance();
         time.setTimeInMillis(newest - back * 20_000L);
         // The sample `back` steps old holds 500 + back, so the newest realtime sample holds 500.
         server.addSample(host, 1, "", 20, time, 500 + back);
      }
      // Built only after every counter and sample is registered on the server.
      standin = new StandinHost(server);
   }

   @After
   public void stop() {
      standin.close();
   }

   private void counter(int key, String group, String name, String unit) {
      CounterInfo counter = new CounterInfo();
      counter.key = key;
      counter.groupInfo = new ElementDescription(group, group, group);
      counter.nameInfo = new ElementDescription(name, name, name);
      counter.unitInfo = new ElementDescription(unit, unit, unit);
      counter.rollupType = CounterInfo.RollupType.average;
      counter.statsType = CounterInfo.StatsType.rate;
      server.addCounter(counter);
   }

   /**
    * Adds one historical sample under the empty instance name, which the queries match with
    * relatedDeviceIds "".
    */
   private void sample(int counter, int stepsBack, long value) {
      Calendar time = Calendar.getInstance();
      time.setTimeInMillis(newest - stepsBack * STEP);
      server.addSample(host, counter, "", 300, time, value);
   }

   private PerformanceMetricStatValue[] stats(int counter) throws Exception {
      PerformanceInfoQuerySpec spec = new PerformanceInfoQuerySpec();
      spec.interval = PerformanceMetricTimeIntervals.CUSTOM;
      // One millisecond before five steps back, so the oldest slot is included. Together with the
      // end half a step past `newest`, the window spans exactly six five-minute slots.
      spec.startDate = new Date(newest - 5 * STEP - 1);
      spec.endDate = new Date(newest + STEP / 2);
      spec.counterIds = List.of(counter);
      spec.relatedDeviceIds = List.of("");
      return stats(spec);
   }

   private PerformanceMetricStatValue[] stats(PerformanceInfoQuerySpec spec) throws Exception {
      List<PerformanceCounterStats> stats =
            new PerformanceStatsCollector(host, standin.getDataService(), spec).getStats();
      // Each spec here names one counter and one instance, so anything other than exactly one
      // stats entry is a failure.
      assertEquals(1, stats.size());
      return stats.get(0).statistics;
   }

   @Test
   public void fillsHolesBeforeAndBetweenSamplesAndFormatsValues() throws Exception {
      PerformanceMetricStatValue[] cpu = stats(1);
      // Six slots, oldest first. Slots 5 and 4 steps back have no sample, so they are −1. Slot 3
      // back holds 1237 → 12.37 and slot 2 back holds 1236 → 12.36. The hole 1 step back is −1,
      // and `newest` holds 1234 → 12.34.
      float[] expected = { -1, -1, 12.37f, 12.36f, -1, 12.34f };
      assertEquals(expected.length, cpu.length);
      for (int i = 0; i < expected.length; i++) {
         assertEquals(expected[i], cpu[i].value, 0.0001);
         // Slot i lies (5 − i) steps before `newest`, so the last slot is exactly `newest`.
         assertEquals(newest - (expected.length - 1 - i) * STEP, cpu[i].timestamp.getTime());
      }
      assertEquals(3.0f, stats(2)[5].value, 0);
   }

   @Test
   public void lastValueIsTheNewestRealtimeSampleByCounterAndByMetricId() throws Exception {
      PerformanceInfoQuerySpec byCounter = new PerformanceInfoQuerySpec();
      byCounter.interval = PerformanceMetricTimeIntervals.LAST_VALUE;
      byCounter.counterIds = List.of(1);
      byCounter.relatedDeviceIds = List.of("");
      PerformanceInfoQuerySpec byMetric = new PerformanceInfoQuerySpec();
      byMetric.interval = PerformanceMetricTimeIntervals.LAST_VALUE;
      // Names the same counter and instance through a MetricId rather than through counterIds, and
      // expects the same result.
      byMetric.metricIds = new PerformanceManager.MetricId[] { new PerformanceManager.MetricId(1, "") };
      byMetric.relatedDeviceIds = List.of("");
      for (PerformanceInfoQuerySpec spec : new PerformanceInfoQuerySpec[] { byCounter, byMetric }) {
         PerformanceMetricStatValue[] last = stats(spec);
         assertEquals(1, last.length);
         assertEquals(newest, last[0].timestamp.getTime());
         // 500 read as 5.0 at `newest`. The historical sample at the same time holds 1234, so
         // LAST_VALUE reads from the realtime samples.
         assertEquals(5.0f, last[0].value, 0);
      }
   }
}
