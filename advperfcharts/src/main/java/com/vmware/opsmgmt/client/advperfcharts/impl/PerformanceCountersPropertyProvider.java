/*
 * Serves the counters that can be charted for an inventory object. getAvailablePerformanceCounters
 * collects the object's counters in sorted order, and for a virtual machine with a fault tolerance
 * secondary it also appends the secondary's counters and total counters built from both lists. The
 * combined list then passes through isMeaningfulForUser before being returned as an array. Each
 * call builds new collectors, so apart from the data service nothing is kept between calls.
 */
package com.vmware.opsmgmt.client.advperfcharts.impl;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.util.Constants;
import com.vmware.opsmgmt.client.advperfcharts.util.FaultToleranceInfoCollector;
import com.vmware.opsmgmt.client.advperfcharts.util.PerformanceCounterCollector;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.TotalFTPerformanceCounter;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PerformanceCountersPropertyProvider implements PropertyProviderBean {

    private final DataService _dataService;

    private static final Log _logger = LogFactory
            .getLog(PerformanceCountersPropertyProvider.class);

    private static final String GROUP_ID_RESCPU = "rescpu";
    private static final String GROUP_ID_DISK = "disk";
    private static final String[] NOT_USED_KEY_NAMES = { "used", "provisioned",
            "unshared" };

    public PerformanceCountersPropertyProvider(final DataService dataService) {
        _dataService = dataService;
    }

    @type("Datacenter,ResourcePool,ClusterComputeResource,HostSystem,VirtualMachine,VirtualApp")
    public PerformanceCounter[] getAvailablePerformanceCounters(
            ManagedObjectReference moRef, PerformanceInfoQuerySpec specParams)
            throws Exception {
        _logger.info("Performance counters requested for object " + moRef);

        PerformanceCounterCollector performanceCounterCollector = new PerformanceCounterCollector(
                moRef, _dataService);
        List<PerformanceCounter> counters = performanceCounterCollector.getAvailableCountersSorted();

        // The secondary lookup runs only when the object's type equals Constants.TYPE_VM; any
        // other type returns the primary's counters alone.
        if (Constants.TYPE_VM.equals(moRef.getType())) {
            FaultToleranceInfoCollector ftCollector = new FaultToleranceInfoCollector(
                    _dataService, moRef);
            ManagedObjectReference secVMref = ftCollector.getSecondaryVmRef();

            if (secVMref != null) {
                PerformanceCounterCollector secondaryCounterCollector = new PerformanceCounterCollector(
                        secVMref, _dataService);
                List<PerformanceCounter> secondaryCounters = secondaryCounterCollector
                        .getAvailableCountersSorted();
                // A null secondary list skips both the secondary and the total counters, leaving
                // the primary's list unchanged.
                if (secondaryCounters != null) {
                    // Add total FT counters
                    TotalFTPerformanceCounter totalFTPerformanceCounter = new TotalFTPerformanceCounter();
                    // Totals are built before the secondary counters are appended, so
                    // buildTotalCounters receives the primary list on its own and not the merged
                    // one.
                    List<PerformanceCounter> totalFtCounters = totalFTPerformanceCounter
                            .buildTotalCounters(counters,
                                    secondaryCounters);
                    counters.addAll(secondaryCounters);
                    counters.addAll(totalFtCounters);
                }
            }
        }
        
        // Filtering runs after the fault tolerance additions, so secondary and total counters face
        // the same rules as primary ones.
        List<PerformanceCounter> meaningfulCounters = new ArrayList<PerformanceCounter>();

        for (PerformanceCounter counter : counters) {
            if (isMeaningfulForUser(counter)) {
                meaningfulCounters.add(counter);
            }
        }

        return meaningfulCounters.toArray(new PerformanceCounter[0]);
    }

    /**
     * Rejects every counter in the rescpu group and disk counters whose nameKey is used,
     * provisioned or unshared; anything else, including a counter with a null groupId or nameKey,
     * is kept.
     */
    private boolean isMeaningfulForUser(PerformanceCounter counter) {
        if (GROUP_ID_RESCPU.equals(counter.groupId)) {
            return false;
        }

        if (GROUP_ID_DISK.equals(counter.groupId)
                && Arrays.asList(NOT_USED_KEY_NAMES).contains(counter.nameKey)) {
            return false;
        }

        return true;
    }
}
