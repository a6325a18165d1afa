/*
 * Query time windows; LAST_VALUE uses REALTIME counters, and CUSTOM plus the LAST_ windows use
 * HISTORICAL_STATS counters.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vise.core.model.data;

@data
public enum PerformanceMetricTimeIntervals {
   REALTIME,
   LAST_VALUE,
   LAST_DAY,
   LAST_WEEK,
   LAST_MONTH,
   LAST_YEAR,
   CUSTOM,
   HISTORICAL_STATS
}
