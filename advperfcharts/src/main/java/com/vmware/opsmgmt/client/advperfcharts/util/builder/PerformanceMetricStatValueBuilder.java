/*
 * Creates timestamped stat values, either with a given value or with the -1 marker that the stats
 * collector treats as a missing sample and skips when summing.
 */
package com.vmware.opsmgmt.client.advperfcharts.util.builder;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;

import java.util.Date;

public class PerformanceMetricStatValueBuilder {
   public static final float MISSING_STAT_VALUE = -1;

   public PerformanceMetricStatValue build(Date timestamp, float value) {
      PerformanceMetricStatValue stat = new PerformanceMetricStatValue();
      stat.timestamp = timestamp;
      stat.value = value;
      return stat;
   }

   public PerformanceMetricStatValue buildEmptyStatValueForDate(Date timestamp) {
      PerformanceMetricStatValue stat = new PerformanceMetricStatValue();
      stat.timestamp = timestamp;
      stat.value = MISSING_STAT_VALUE;
      return stat;
   }
}
