/*
 * Time units for a custom period, multiplied by customPeriodUnitsCount in the query spec.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vise.core.model.data;

@data
public enum CustomDateTimeUnits {
   HOUR,
   DAY,
   WEEK,
   MONTH
}
