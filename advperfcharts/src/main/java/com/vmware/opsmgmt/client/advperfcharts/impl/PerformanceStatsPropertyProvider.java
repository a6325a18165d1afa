/*
 * Serves performance stats for an inventory object by handing the object, the data service and the
 * request spec to a new PerformanceStatsCollector and returning its getStats list. Nothing is kept
 * between calls apart from the data service.
 */
package com.vmware.opsmgmt.client.advperfcharts.impl;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.util.PerformanceStatsCollector;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.type;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PerformanceStatsPropertyProvider implements PropertyProviderBean {

    private final DataService _dataService;

    private static final Log _logger = LogFactory
            .getLog(PerformanceStatsPropertyProvider.class);

    public PerformanceStatsPropertyProvider(final DataService dataService) {
        _dataService = dataService;
    }

    @type("Datacenter,ResourcePool,ClusterComputeResource,HostSystem,VirtualMachine,VirtualApp")
    public PerformanceCounterStats[] getQueriedPerformanceStats(
            ManagedObjectReference moRef, PerformanceInfoQuerySpec queryParams)
            throws Exception {
        _logger.info("Performance stats requested for object " + moRef);

        PerformanceStatsCollector perfStatCollector = new PerformanceStatsCollector(
                moRef, _dataService, queryParams);

        List<PerformanceCounterStats> statsList = perfStatCollector.getStats();

        // Passing a zero-length array makes toArray return a PerformanceCounterStats[] sized to
        // the list.
        return statsList.toArray(new PerformanceCounterStats[0]);
    }
}
