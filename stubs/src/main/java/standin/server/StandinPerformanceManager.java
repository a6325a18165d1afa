// Stand-in for a management server's PerformanceManager: answers from the counters, provider
// summaries and samples that the server was given.
package standin.server;

import com.vmware.vim.binding.vim.HistoricalInterval;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import standin.server.StandinServer.Metric;

class StandinPerformanceManager implements PerformanceManager {
   private static final int DAY = 24 * 3600;

   /** The four historical intervals: sampling period and how long samples are kept, in seconds. */
   static final HistoricalInterval[] HISTORICAL_INTERVALS = {
         new HistoricalInterval(300, DAY), new HistoricalInterval(1800, 7 * DAY),
         new HistoricalInterval(7200, 30 * DAY), new HistoricalInterval(DAY, 365 * DAY) };

   private final StandinServer server;
   private final ManagedObjectReference ref;

   StandinPerformanceManager(StandinServer server, ManagedObjectReference ref) {
      this.server = server;
      this.ref = ref;
   }

   @Override
   public ManagedObjectReference _getRef() {
      return ref;
   }

   @Override
   public ProviderSummary queryProviderSummary(ManagedObjectReference entity) {
      ProviderSummary summary = server.summaries.get(entity);
      if (summary == null) {
         throw new IllegalArgumentException("No performance provider for " + entity);
      }
      return summary;
   }

   @Override
   public HistoricalInterval[] getHistoricalInterval() {
      return HISTORICAL_INTERVALS.clone();
   }

   @Override
   public MetricId[] queryAvailableMetric(ManagedObjectReference entity, Calendar beginTime,
         Calendar endTime, Integer intervalId) {
      // beginTime and endTime are not read, so every metric with samples at a matching interval is
      // listed; the real service lists only metrics available in that period.
      List<MetricId> metricIds = new ArrayList<>();
      Map<Integer, Map<Metric, TreeMap<Long, Long>>> byInterval =
            server.samples.getOrDefault(entity, Collections.emptyMap());
      for (Map.Entry<Integer, Map<Metric, TreeMap<Long, Long>>> entry : byInterval.entrySet()) {
         if (intervalId == null ? isHistorical(entry.getKey()) : intervalId.equals(entry.getKey())) {
            for (Metric metric : entry.getValue().keySet()) {
               MetricId metricId = new MetricId(metric.counterId(), metric.instance());
               if (metricIds.stream().noneMatch(m -> m.counterId == metricId.counterId
                     && m.instance.equals(metricId.instance))) {
                  metricIds.add(metricId);
               }
            }
         }
      }
      return metricIds.toArray(new MetricId[0]);
   }

   @Override
   public CounterInfo[] queryCounter(int[] counterId) {
      CounterInfo[] counters = new CounterInfo[counterId.length];
      for (int i = 0; i < counterId.length; i++) {
         counters[i] = server.counters.get(counterId[i]);
         if (counters[i] == null) {
            throw new IllegalArgumentException("No counter " + counterId[i]);
         }
      }
      return counters;
   }

   @Override
   public EntityMetricBase[] queryStats(QuerySpec[] querySpec) {
      EntityMetricBase[] result = new EntityMetricBase[querySpec.length];
      for (int i = 0; i < querySpec.length; i++) {
         result[i] = query(querySpec[i], querySpec[i].entity);
      }
      return result;
   }

   /** The host's own series, and one child per VM whose host property is that host. */
   @Override
   public CompositeEntityMetric queryCompositeStats(QuerySpec querySpec) {
      CompositeEntityMetric composite = new CompositeEntityMetric();
      composite.entity = query(querySpec, querySpec.entity);
      List<EntityMetricBase> children = new ArrayList<>();
      for (ManagedObjectReference vm : server.samples.keySet()) {
         if ("VirtualMachine".equals(vm.getType()) && server.contains(vm)
               && querySpec.entity.equals(server.getProperty(vm, "host"))) {
            children.add(query(querySpec, vm));
         }
      }
      composite.childEntity = children.toArray(new EntityMetricBase[0]);
      return composite;
   }

   /**
    * The samples of the spec's metric ids after its start and up to its end, at its interval; with
    * no interval, the shortest historical one that still keeps samples from the start. The last
    * maxSample only when set; one series per metric id that has samples, over shared timestamps.
    */
   private EntityMetric query(QuerySpec spec, ManagedObjectReference entity) {
      int intervalId = spec.intervalId != null ? spec.intervalId : intervalFor(spec.startTime);
      Map<Metric, TreeMap<Long, Long>> series = server.samples.getOrDefault(entity,
            Collections.emptyMap()).getOrDefault(intervalId, Collections.emptyMap());
      long start = spec.startTime == null ? Long.MIN_VALUE : spec.startTime.getTimeInMillis();
      long end = spec.endTime == null ? Long.MAX_VALUE : spec.endTime.getTimeInMillis();

      List<Metric> found = new ArrayList<>();
      TreeSet<Long> times = new TreeSet<>();
      // Each metric id has to match a stored counter and instance exactly: an instance of "*" is
      // not expanded to all instances, and an unset metricId list is not taken as all metrics,
      // both of which the real service does.
      for (MetricId metricId : spec.metricId) {
         Metric metric = new Metric(metricId.counterId, metricId.instance);
         TreeMap<Long, Long> values = series.get(metric);
         if (values != null && !found.contains(metric)) {
            found.add(metric);
            times.addAll(values.subMap(start, false, end, true).keySet());
         }
      }
      List<Long> kept = new ArrayList<>(times);
      if (spec.maxSample != null && spec.maxSample < kept.size()) {
         kept = kept.subList(kept.size() - spec.maxSample, kept.size());
      }

      // spec.format is not read: the result is always the normal form with IntSeries values, never
      // the CSV form that the real service returns when format is csv.
      EntityMetric metric = new EntityMetric();
      metric.entity = entity;
      metric.sampleInfo = new SampleInfo[kept.size()];
      for (int i = 0; i < kept.size(); i++) {
         metric.sampleInfo[i] = new SampleInfo();
         metric.sampleInfo[i].timestamp = Calendar.getInstance();
         metric.sampleInfo[i].timestamp.setTimeInMillis(kept.get(i));
         metric.sampleInfo[i].interval = intervalId;
      }
      metric.value = new MetricSeries[found.size()];
      for (int s = 0; s < found.size(); s++) {
         IntSeries intSeries = new IntSeries();
         intSeries.id = new MetricId(found.get(s).counterId(), found.get(s).instance());
         intSeries.value = new long[kept.size()];
         for (int i = 0; i < kept.size(); i++) {
            intSeries.value[i] = series.get(found.get(s)).getOrDefault(kept.get(i), -1L);
         }
         metric.value[s] = intSeries;
      }
      return metric;
   }

   private static int intervalFor(Calendar startTime) {
      long age = startTime == null ? Long.MAX_VALUE
            : (System.currentTimeMillis() - startTime.getTimeInMillis()) / 1000;
      for (HistoricalInterval interval : HISTORICAL_INTERVALS) {
         if (age <= interval.length) {
            return interval.samplingPeriod;
         }
      }
      return HISTORICAL_INTERVALS[HISTORICAL_INTERVALS.length - 1].samplingPeriod;
   }

   private static boolean isHistorical(int intervalId) {
      for (HistoricalInterval interval : HISTORICAL_INTERVALS) {
         if (interval.samplingPeriod == intervalId) {
            return true;
         }
      }
      return false;
   }
}
