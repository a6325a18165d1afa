/*
 * Runs one composite stats query and splits the response into series for the queried object itself
 * and series for its children. The spec carries one metric id with an empty instance. The
 * response's entity part becomes host stats when relatedDeviceIds asks for the host or uses the
 * wildcard. A child series is kept only when its counter's relatedDeviceName is requested, and the
 * base class later pads all of them.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Retrieves composite metric stats for the queried object:
 * the host stats and the stats of the requested VMs
 * (*relatedDeviceIds*) only.
 */
public class CompositePerformanceStats extends BasePerformanceStats {

	private static final Log _logger = LogFactory.getLog(CompositePerformanceStats.class);


	public CompositePerformanceStats(ManagedObjectReference moRef,
			DataService dataService,
			PerformanceInfoQuerySpec originalParams) throws Exception {
		super(moRef, dataService, originalParams);
	}

	@Override
	protected PerformanceManager.QuerySpec prepareQuerySpec() {
		// A single metric id with empty instance and the first requested counter.
		PerformanceManager.QuerySpec querySpec = initBaseQuerySpec();
		
		PerformanceManager.MetricId metricId = new PerformanceManager.MetricId();
		metricId.instance = HOST_REFERENCE;
		if (hasCounterIdsItems()) {
		    metricId.counterId = this.originalParams.counterIds.get(0);
		}
		
		querySpec.metricId = new PerformanceManager.MetricId[] { metricId };
		
		return querySpec;
	}
	
	@Override
	protected List<PerformanceCounterStats> executeQuery(PerformanceManager.QuerySpec querySpec) throws Exception {
	
		List<PerformanceCounterStats> perfStats = new ArrayList<PerformanceCounterStats>();

		// prepareQuerySpec here always sets exactly one metric id, so this return takes effect
		// only for a spec built some other way.
		if (querySpec.metricId.length == 0) {
			return perfStats;
		}
		
		_logger.debug("Calling PerformanceManager.queryCompositeStats(" + querySpec + ")");
		PerformanceManager.CompositeEntityMetric compositeEntityMetric = this.perfManager.queryCompositeStats(querySpec);
		// Host series are added first, so they lead the returned list.
		if (isHostStatsRequested()) {
			perfStats.addAll(retrieveHostStats(compositeEntityMetric));
		}

		perfStats.addAll(retrieveRequestedVMStats(compositeEntityMetric));
		
		return perfStats;
	}

	private List<PerformanceCounterStats> retrieveHostStats(
			PerformanceManager.CompositeEntityMetric compositeEntityMetric) {
		
		List<PerformanceCounterStats> hostStats = new ArrayList<PerformanceCounterStats>();
		
		PerformanceManager.EntityMetric hostMetrics = (PerformanceManager.EntityMetric) compositeEntityMetric.entity;
		// A missing entity, value array or sample array yields no host stats rather than an
		// exception.
		if ((hostMetrics == null) || (hostMetrics.getValue() == null) || (hostMetrics.getSampleInfo() == null)
				) {
			return hostStats;
		}

		PerformanceManager.SampleInfo[] samples = hostMetrics.getSampleInfo();
		PerformanceManager.MetricSeries[] metricSeriesArray = hostMetrics.getValue();
		for (PerformanceManager.MetricSeries series : metricSeriesArray) {
			
			PerformanceCounterStats perfCounterStats = new PerformanceCounterStats();
			
			PerformanceManager.IntSeries metricSeries = (PerformanceManager.IntSeries) series;
			// Host series resolve their counters through availableCounterList, which
			// initBaseQuerySpec filled during prepareQuerySpec.
			perfCounterStats.performanceCounter = findCounterInfo(metricSeries.getId());
			
			perfCounterStats.statistics = createPerfMetricStatsValues(samples, metricSeries, 
					perfCounterStats.performanceCounter.statsUnitKey, perfCounterStats.performanceCounter.isUptime);
			
			hostStats.add(perfCounterStats);
		}
		
		return hostStats;
	}

	private List<PerformanceCounterStats> retrieveRequestedVMStats(
			PerformanceManager.CompositeEntityMetric compositeEntityMetric) {
		List<PerformanceCounterStats> vmStats = new ArrayList<PerformanceCounterStats>();
		
		PerformanceManager.EntityMetricBase[] entityMetricBaseArray = compositeEntityMetric.childEntity;
		
		if (entityMetricBaseArray == null) {
			return vmStats;
		}
		
		for (PerformanceManager.EntityMetricBase entityMetricBase : entityMetricBaseArray) {
			
			// All series of one child share that child's own sample timestamps.
			PerformanceManager.EntityMetric childEntityMetric = (PerformanceManager.EntityMetric) entityMetricBase;
			PerformanceManager.SampleInfo[] samples = childEntityMetric.getSampleInfo();
			
			if (childEntityMetric.getValue() == null) {
				continue;
			}
	
			PerformanceManager.MetricSeries[] metricSeriesArray = childEntityMetric.getValue();
			
			for (PerformanceManager.MetricSeries metricSeries : metricSeriesArray) {

				PerformanceManager.MetricId metricId = metricSeries.getId();
				// Child series take their counter details from a per-series collector keyed by the
				// child entity, not from availableCounterList, and only the first counter it
				// returns is used.
				PerformanceMetricIdInfoCollector infoCollector = 
						new PerformanceMetricIdInfoCollector(this.moRef, this.perfManager, dataService,
								metricId.counterId, childEntityMetric.entity);
				List<PerformanceCounter> perfMetricList = infoCollector.getPerformanceCounters();

				// Display stats only for requested VMs
				PerformanceCounter perfMetric = perfMetricList.get(0);
				// The requested-device filter compares the counter's relatedDeviceName, not an id,
				// with the entries of relatedDeviceIds.
				if (!isVmRequested(perfMetric.relatedDeviceName)) {
					continue;
				}
				
				PerformanceCounterStats perfCounterStats = new PerformanceCounterStats();
				perfCounterStats.performanceCounter = perfMetric;
				perfCounterStats.statistics = createPerfMetricStatsValues(samples, (PerformanceManager.IntSeries) metricSeries,
						perfCounterStats.performanceCounter.statsUnitKey, perfCounterStats.performanceCounter.isUptime);
				
				vmStats.add(perfCounterStats);
				
			}
		}
		
		return vmStats;
	}

	/**
	 * True when relatedDeviceIds contains the wildcard or this exact name, so relatedDeviceIds
	 * must be non-null.
	 */
	private boolean isVmRequested(String vmName) {
		List<String> relatedDevices = this.originalParams.relatedDeviceIds;
		if (relatedDevices.contains(ANY_RELATED_DEVICE_ID)
				|| (relatedDevices.contains(vmName))) {
			return true;
		}
		
		return false;
	}

	/**
	 * The host is requested by the empty HOST_REFERENCE entry or by the wildcard anywhere in the
	 * list.
	 */
	private boolean isHostStatsRequested() {
		List<String> relatedDevices = this.originalParams.relatedDeviceIds;
		if (relatedDevices.contains(ANY_RELATED_DEVICE_ID)
				|| (relatedDevices.contains(HOST_REFERENCE))) {
			return true;
		}
		
		return false;
	}
	
}
