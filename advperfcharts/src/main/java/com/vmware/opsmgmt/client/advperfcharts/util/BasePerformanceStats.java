/*
 * Shared query pipeline for stats collectors. getStats runs the subclass's prepareQuerySpec, then
 * its executeQuery, then pads the series of historical queries so they cover the requested period.
 * Subclasses build their spec from initBaseQuerySpec, which sets availableCounterList and the time
 * window. getAvailableMetricIds and findCounterInfo read that list, so initBaseQuerySpec must run
 * before either of them. The constructor resolves the PerformanceManager of the object's server
 * and passes on any exception from that lookup.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.PerformanceMetricStatValueBuilder;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.TotalFTPerformanceCounter;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.VimSessionUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Base class for performance stats collectors:
 * - builds the query spec based on the one received with the request.
 * 
 * - executes the query, provides the available metric ids and fills
 *   the "holes" in the returned result.
 */
public abstract class BasePerformanceStats {

    /**
     * Unit key whose raw values formatMetricValue divides by 100.
     */
    private static final String STATS_UNIT_PERCENT = "percent";

    /**
     * Scale applied with HALF_UP rounding to every formatted value.
     */
    private static final int VALUE_MAX_DECIMAL_POSITIONS = 3;

    /**
     * 86400 seconds, the divisor that turns uptime seconds into days.
     */
    private static final int DAY_IN_SECONDS = 60 * 60 * 24;

    private static final int SECOND_IN_MILLISECONDS = 1000;
    
    /**
     * Fallback step count: with no interval id and fewer than two samples, the query period is
     * split into 24 equal steps.
     */
    private static final long DEFAULT_INTERVALS_COUNT = 24;

    private static final Log _logger = LogFactory
            .getLog(BasePerformanceStats.class);

    /*
     * Empty value of *relatedDeviceId* means that this is root object and
     * should be used to get only host stats.
     */
    protected static final String HOST_REFERENCE = "";

    /**
     * getAvailableMetricIds checks only the first relatedDeviceIds entry for this wildcard, while
     * CompositePerformanceStats accepts it at any position.
     */
    protected static final String ANY_RELATED_DEVICE_ID = "*";

    // Queried entity, also used to get the PerformanceManager reference.
    protected ManagedObjectReference moRef;

    protected DataService dataService;

    /**
     * Null until initBaseQuerySpec assigns it; getAvailableMetricIds and findCounterInfo iterate
     * it.
     */
    protected List<PerformanceCounter> availableCounterList;

    protected PerformanceInfoQuerySpec originalParams;

    protected PerformanceManager perfManager;

    /**
     * moRef is assigned before retrievePerfManager runs because that lookup reads the object's
     * server GUID.
     */
    protected BasePerformanceStats(ManagedObjectReference moRef,
            DataService dataService, PerformanceInfoQuerySpec originalParams)
            throws Exception {
        this.moRef = moRef;
        this.dataService = dataService;
        this.perfManager = retrievePerfManager();
        this.originalParams = originalParams;
    }

    /**
     * Padding reuses the executed spec, so that spec's start time, end time and interval id bound
     * the filled series.
     */
    public List<PerformanceCounterStats> getStats() throws Exception {
        PerformanceManager.QuerySpec querySpec = prepareQuerySpec();
        List<PerformanceCounterStats> statsList = executeQuery(querySpec);

        return completeStats(statsList, querySpec);
    }

    protected abstract PerformanceManager.QuerySpec prepareQuerySpec();

    protected abstract List<PerformanceCounterStats> executeQuery(
            PerformanceManager.QuerySpec queryPerf) throws Exception;

    /**
     * Only a non-empty List or a non-empty object array counts as non-empty; null and any other
     * kind of value count as empty.
     */
    private boolean isNullOrEmpty(Object value) {
        if (value == null) {
            return true;
        }

        if (value instanceof List<?>) {
            return ((List<?>) value).size() == 0;
        } else if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }

        return true;
    }

    protected boolean hasMetricIdsItems() {
        return !isNullOrEmpty(originalParams.metricIds);
    }

    /**
     * CompositePerformanceStats reads counterIds.get(0) only when this is true.
     */
    protected boolean hasCounterIdsItems() {
        return !isNullOrEmpty(originalParams.counterIds);
    }

    protected boolean hasRelatedDeviceIdsItems() {
        return !isNullOrEmpty(originalParams.relatedDeviceIds);
    }

    /**
     * Each time and sampling field is set only when PerformanceTimeIntervalRetriever supplies a
     * usable value; otherwise it keeps its default.
     */
    protected PerformanceManager.QuerySpec initBaseQuerySpec() {
        PerformanceManager.QuerySpec querySpec = new PerformanceManager.QuerySpec();
        querySpec.entity = this.moRef;

        // retrieve list of available metrics
        this.availableCounterList = originalParams.availableCounters;
        // A counter list sent by the client is reused as it is; counters are fetched from the
        // server only when it is null or empty.
        if (ArrayUtil.isNullOrEmpty(this.availableCounterList)) {
            PerformanceCounterCollector collector = new PerformanceCounterCollector(
                    this.moRef, this.dataService, this.perfManager);
            this.availableCounterList = collector.getAvailableCounters();
        }

        // prepare time interval
        PerformanceTimeIntervalRetriever timeRetriever = new PerformanceTimeIntervalRetriever(
                moRef, perfManager, originalParams);

        // The retriever's dates are wrapped in Calendar instances because the spec's time fields
        // are Calendar-typed.
        if (timeRetriever.getStartDate() != null) {
            querySpec.startTime = Calendar.getInstance();
            querySpec.startTime.setTime(timeRetriever.getStartDate());
        }

        if (timeRetriever.getEndDate() != null) {
            querySpec.endTime = Calendar.getInstance();
            querySpec.endTime.setTime(timeRetriever.getEndDate());
        }

        Integer intervalId = timeRetriever.getSampleInterval();
        // A null or -1 interval leaves intervalId unset; calculateSampleInterval applies the same
        // test before trusting it.
        if (intervalId != null && intervalId != -1) {
            querySpec.intervalId = intervalId;
        }

        int maxSample = timeRetriever.getMaxSample();
        // Only negative values leave maxSample unset, so 0 is still passed on.
        if (maxSample > -1) {
            querySpec.maxSample = maxSample;
        }

        return querySpec;
    }

    /**
     * Keeps the metric ids of counters whose interval, counter id and device all match, one per
     * instance and counter id. Example: LAST_WEEK looks for HISTORICAL_STATS counters, and with
     * counterIdList [2] and relatedDeviceIds ["*"] each historical counter with id 2 is kept once
     * per instance. Both lists must be non-null, and relatedDeviceIds must hold at least one entry
     * for the get(0) check.
     */
    protected List<PerformanceManager.MetricId> getAvailableMetricIds(List<Integer> counterIdList,
            List<String> relatedDeviceIds,
            PerformanceMetricTimeIntervals interval) {
        List<PerformanceManager.MetricId> filteredIdList = new ArrayList<PerformanceManager.MetricId>();

        List<PerformanceMetricTimeIntervals> intervals = new ArrayList<PerformanceMetricTimeIntervals>();
        if (isHistorical(interval)) {
            intervals.add(PerformanceMetricTimeIntervals.HISTORICAL_STATS);
        } else if (PerformanceMetricTimeIntervals.LAST_VALUE.equals(interval)) {
            // The last value is one realtime sample, so it matches the realtime counters.
            intervals.add(PerformanceMetricTimeIntervals.REALTIME);
        } else {
            intervals.add(interval);
        }

        for (PerformanceCounter counter : availableCounterList) {
            boolean isSameInterval = intervals.indexOf(counter.interval) > -1;
            boolean isSameCounterId = counterIdList.contains(counter.id);
            // A counter with an empty instance, which is the object's own metric, also matches
            // when the TOTAL_DEVICE_ID entry is requested.
            boolean hostMetric = HOST_REFERENCE
                    .equals(counter.relatedDeviceId)
                    && relatedDeviceIds.contains(TotalFTPerformanceCounter.TOTAL_DEVICE_ID);
            boolean isSameReferenceOrWildcard = relatedDeviceIds
                    .contains(counter.relatedDeviceId)
                    || ANY_RELATED_DEVICE_ID.equals(relatedDeviceIds.get(0))
                    || hostMetric;

            if (isSameInterval && isSameCounterId && isSameReferenceOrWildcard
                    && !containsMetricId(counter.metricId, filteredIdList)) {
                filteredIdList.add(counter.metricId);
            }
        }

        return filteredIdList;
    }

    /**
     * Returns the first counter matching both the counter id and the instance, or null when none
     * matches.
     */
    protected PerformanceCounter findCounterInfo(PerformanceManager.MetricId metricId) {

        for (PerformanceCounter counter : availableCounterList) {
            if (counter.id == metricId.getCounterId()
                    && counter.relatedDeviceId.equals(metricId.getInstance())) {
                return counter;
            }
        }

        return null;
    }

    /**
     * Builds one value per index, pairing sample i's timestamp with series value i after unit and
     * uptime formatting.
     */
    protected PerformanceMetricStatValue[] createPerfMetricStatsValues(
            PerformanceManager.SampleInfo[] samples, PerformanceManager.IntSeries metricSeriesValues,
            String statsUnitKey, boolean isUptime) {

        List<PerformanceMetricStatValue> statValues = new ArrayList<PerformanceMetricStatValue>();

        // Values are built only when both arrays have the same length.
        if (samples.length == metricSeriesValues.value.length) {
            for (int i = 0; i < samples.length; i++) {
                PerformanceMetricStatValue statValue = new PerformanceMetricStatValueBuilder()
                        .build(samples[i].timestamp.getTime(), formatMetricValue(
                                metricSeriesValues.value[i], statsUnitKey,
                                isUptime));

                statValues.add(statValue);
            }
        }

        return statValues.toArray(new PerformanceMetricStatValue[0]);
    }

    /**
     * Example: a percent raw value of 4567 becomes 45.67, and an uptime raw value of 172800
     * becomes 2.0 days. Both branches start from metricValue, so for an uptime counter the uptime
     * result replaces the percent division.
     */
    protected float formatMetricValue(long metricValue, String statsUnitKey,
            boolean isUptime) {

        double value = metricValue;

        if (STATS_UNIT_PERCENT.equals(statsUnitKey)) {
            value = metricValue / 100.0;
        }

        // Express this property in days instead of seconds.
        if (isUptime) {
            value = metricValue / (DAY_IN_SECONDS * 1.0);
        }

        // The double is rounded HALF_UP to three places before the float conversion; for example
        // 28800 uptime seconds give 0.3333 days, stored as 0.333.
        BigDecimal bigDecimalValue = new BigDecimal(value);
        bigDecimalValue = bigDecimalValue.setScale(VALUE_MAX_DECIMAL_POSITIONS,
                RoundingMode.HALF_UP);

        return bigDecimalValue.floatValue();
    }
    

    /**
     * Rewrites each series' statistics in place and returns the same list object it was given.
     */
    private List<PerformanceCounterStats> completeStats(
            List<PerformanceCounterStats> statList, PerformanceManager.QuerySpec querySpec) {
        List<PerformanceCounterStats> completedStatList = statList;

        // Real time and last value queries have no start or end date, so we won't fill the missing
        // samples
        if (PerformanceMetricTimeIntervals.REALTIME.equals(originalParams.interval)
                || PerformanceMetricTimeIntervals.LAST_VALUE.equals(originalParams.interval)) {
            return completedStatList;
        }

        for (PerformanceCounterStats cs : statList) {
            PerformanceMetricStatValue[] completedStats = populateMissingSamples(
                    cs.statistics, querySpec);
            cs.statistics = completedStats;
        }
        return completedStatList;
    }

    /**
     * Walks backward from the first sample, adding empty samples while they stay after startDate,
     * then forward to endDate, taking a real sample on an exact timestamp match and an empty one
     * otherwise. Example: start 0, end 100, step 20, first sample at 40 gives an empty 20, then
     * lookups at 40, 60, 80 and 100.
     */
    private PerformanceMetricStatValue[] populateMissingSamples(
            PerformanceMetricStatValue[] statArray, PerformanceManager.QuerySpec querySpec) {

        // Null or empty series come back as they are, with no padding.
        if (isNullOrEmpty(statArray)) {
            return statArray;
        }

        List<PerformanceMetricStatValue> completedStats = new ArrayList<PerformanceMetricStatValue>();

        // The spec must carry both start and end times here; initBaseQuerySpec sets them only when
        // the retriever supplies dates.
        long startDate = querySpec.getStartTime().getTimeInMillis();
        long endDate = querySpec.getEndTime().getTimeInMillis();

        long firstStatDate = statArray[0].timestamp.getTime();

        // Here we make assumption that samples are taken within even fixed
        // interval.
        long sampleInterval = calculateSampleInterval(statArray, querySpec);

        long currentTime = firstStatDate - sampleInterval;
        while (currentTime > startDate) {
            PerformanceMetricStatValue emptyStat = new PerformanceMetricStatValueBuilder()
                    .buildEmptyStatValueForDate(new Date(currentTime));

            // Inserting at the front keeps the backward-generated samples in ascending time order.
            completedStats.add(0, emptyStat);
            currentTime -= sampleInterval;
        }

        currentTime = firstStatDate;
        // Samples after endDate, or off the step grid starting at the first sample, are not copied
        // into the result.
        while (currentTime <= endDate) {

            PerformanceMetricStatValue statValue = getSampleForTimestamp(
                    currentTime, statArray);
            completedStats.add(statValue);

            currentTime += sampleInterval;
        }

        return completedStats.toArray(new PerformanceMetricStatValue[0]);
    }

    /**
     * Needs an exact millisecond match and scans the whole array on every step of the forward
     * walk.
     */
    private PerformanceMetricStatValue getSampleForTimestamp(long timestamp,
            PerformanceMetricStatValue[] statArray) {

        for (PerformanceMetricStatValue statValue : statArray) {
            if (statValue.timestamp.getTime() == timestamp) {
                return statValue;

            }
        }

        // If not found - just create empty sample for the specified date
        return new PerformanceMetricStatValueBuilder()
                .buildEmptyStatValueForDate(new Date(timestamp));
    }

    /**
     * Finds the session service by the object's server GUID and resolves the perfManager reference
     * in its service instance content.
     */
    private PerformanceManager retrievePerfManager() throws Exception {

        // Get the PerfMgr from the service instance of the object's server
        return (PerformanceManager) ManagedObjectUtil
                .getManagedObject(VimSessionUtil.getService(moRef.getServerGuid())
                        .getServiceInstanceContent().perfManager);

    }

    /**
     * Step in milliseconds: intervalId seconds when set (300 gives 300000), else the gap between
     * the first two samples, else the query period divided by 24.
     */
    private long calculateSampleInterval(
            PerformanceMetricStatValue[] statArray, PerformanceManager.QuerySpec querySpec) {

        if (querySpec.intervalId != null && querySpec.intervalId != -1) {
            return querySpec.intervalId * SECOND_IN_MILLISECONDS;
        }

        if (!isNullOrEmpty(statArray) && statArray.length >= 2) {
            return statArray[1].timestamp.getTime()
                    - statArray[0].timestamp.getTime();
        }

        long realInterval = querySpec.getEndTime().getTimeInMillis()
                - querySpec.getStartTime().getTimeInMillis();
        return realInterval / DEFAULT_INTERVALS_COUNT;
    }

    private boolean containsMetricId(PerformanceManager.MetricId metricId,
            List<PerformanceManager.MetricId> listOfMetricIds) {
        for (PerformanceManager.MetricId existingMetricId : listOfMetricIds) {
            if (existingMetricId.instance.equals(metricId.instance)
                    && existingMetricId.counterId == metricId.counterId) {

                return true;
            }
        }

        return false;
    }

    /**
     * Historical means CUSTOM or one of the four LAST_ windows; REALTIME, LAST_VALUE,
     * HISTORICAL_STATS and null are not historical.
     */
    private boolean isHistorical(PerformanceMetricTimeIntervals metricInterval) {

        if (PerformanceMetricTimeIntervals.CUSTOM.equals(metricInterval)
                || PerformanceMetricTimeIntervals.LAST_DAY
                        .equals(metricInterval)
                || PerformanceMetricTimeIntervals.LAST_WEEK
                        .equals(metricInterval)
                || PerformanceMetricTimeIntervals.LAST_MONTH
                        .equals(metricInterval)
                || PerformanceMetricTimeIntervals.LAST_YEAR
                        .equals(metricInterval)) {

            return true;
        }

        return false;
    }
}
