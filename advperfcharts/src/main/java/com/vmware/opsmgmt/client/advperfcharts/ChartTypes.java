/*
 * Chart layouts a performance query can name in its chartType field.
 */
package com.vmware.opsmgmt.client.advperfcharts;

import com.vmware.vise.core.model.data;

@data
public enum ChartTypes {
   LINE_GRAPH,
   STACKED_GRAPH,
   STACKED_GRAPH_PER_VM;
}
