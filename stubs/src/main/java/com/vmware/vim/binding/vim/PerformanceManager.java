// Stand-in for the binding library's PerformanceManager: the managed object and the data types of
// its calls.
package com.vmware.vim.binding.vim;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

@wsdlName("PerformanceManager")
public interface PerformanceManager extends ManagedObject {

   ProviderSummary queryProviderSummary(ManagedObjectReference entity);

   HistoricalInterval[] getHistoricalInterval();

   MetricId[] queryAvailableMetric(ManagedObjectReference entity, Calendar beginTime,
         Calendar endTime, Integer intervalId);

   CounterInfo[] queryCounter(int[] counterId);

   EntityMetricBase[] queryStats(QuerySpec[] querySpec);

   CompositeEntityMetric queryCompositeStats(QuerySpec querySpec);

   class MetricId extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public int counterId;
      public String instance;

      public MetricId() {
      }

      public MetricId(int counterId, String instance) {
         this.counterId = counterId;
         this.instance = instance;
      }

      public int getCounterId() {
         return counterId;
      }

      public String getInstance() {
         return instance;
      }
   }

   /**
    * The public PerfProviderSummary also names the entity it describes; this stub has no entity
    * field.
    */
   class ProviderSummary extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public boolean currentSupported;
      public boolean summarySupported;
      public Integer refreshRate;
   }

   /**
    * Only six fields here; the public PerfCounterInfo also has level, perDeviceLevel and
    * associatedCounterId.
    */
   class CounterInfo extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public enum RollupType {
         average, maximum, minimum, latest, summation, none
      }

      public enum StatsType {
         absolute, delta, rate
      }

      public int key;
      public ElementDescription nameInfo;
      public ElementDescription groupInfo;
      public ElementDescription unitInfo;
      public RollupType rollupType;
      public StatsType statsType;

      public int getKey() {
         return key;
      }

      public ElementDescription getNameInfo() {
         return nameInfo;
      }

      public ElementDescription getGroupInfo() {
         return groupInfo;
      }

      public ElementDescription getUnitInfo() {
         return unitInfo;
      }

      public RollupType getRollupType() {
         return rollupType;
      }

      public StatsType getStatsType() {
         return statsType;
      }
   }

   /**
    * No format field, unlike the public PerfQuerySpec, whose format chooses normal or CSV output.
    */
   class QuerySpec extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public ManagedObjectReference entity;
      public Calendar startTime;
      public Calendar endTime;
      public Integer maxSample;
      public MetricId[] metricId;
      public Integer intervalId;

      public Calendar getStartTime() {
         return startTime;
      }

      public Calendar getEndTime() {
         return endTime;
      }
   }

   class SampleInfo extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public Calendar timestamp;
      public int interval;
   }

   class MetricSeries extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public MetricId id;

      public MetricId getId() {
         return id;
      }
   }

   class IntSeries extends MetricSeries {
      private static final long serialVersionUID = 1L;

      public long[] value;
   }

   class EntityMetricBase extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public ManagedObjectReference entity;
   }

   class EntityMetric extends EntityMetricBase {
      private static final long serialVersionUID = 1L;

      public SampleInfo[] sampleInfo;
      public MetricSeries[] value;

      public SampleInfo[] getSampleInfo() {
         return sampleInfo;
      }

      public MetricSeries[] getValue() {
         return value;
      }
   }

   class CompositeEntityMetric extends DataObjectImpl {
      private static final long serialVersionUID = 1L;

      public EntityMetricBase entity;
      public EntityMetricBase[] childEntity;
   }
}
