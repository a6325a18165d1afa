package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.opsmgmt.client.advperfcharts.util.comparator.PerformanceCountersComparator;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.VimSessionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collector of performance data objects of type {@link PerformanceCounter}.<br>
 * The collected information includes the following: 
 * <ul> 
 * <li>Managed object reference for which the information is collected</li>
 * <li>List of the available counters for the specified managed data object for
 * the current date</li>
 * <li>The information for the managed data object </li>
 * <li>The available counters</li> 
 * </ul> 
 *  
 *
 */
public class PerformanceCounterCollector {
   private static final Log _logger = LogFactory.getLog(PerformanceCounterCollector.class);

   /**
    * DataService object. For retrieving the data to build {@link PerformanceCounter} objects
    */
   private DataService _dataService;

   /**
    * Managed object ref. Managed data object for which the data is collected.
    */
   private ManagedObjectReference _moRef;

   /**
    * PerformanceManager
    */
   private PerformanceManager _perfManager;

   /**
    * The specified managed data object sample interval
    */
   private int _sampleInterval;

   /*
    * The specified managed data object historical data start date time
    */
   private Calendar _startDate;

   /*
    * The specified managed data object historical data end date time
    */
   private Calendar _endDate;

   /**
    * Constructor. Initializes the Dataservice object, the Managed object reference
    * and retrieves the performance manager for the managed object's server.
    * @param moRef The Managed object reference for which the information is
    * collected
    * @param dataService The DataService object.
    */
   public PerformanceCounterCollector(ManagedObjectReference moRef,
                                      DataService dataService) throws Exception {
      _moRef = moRef;
      _dataService = dataService;
      // Resolves the manager from the moRef's server GUID; lookup failures propagate out of the
      // constructor.
      _perfManager = retrievePerfManager();
   }

   /**
    * Constructor. Initializes the Dataservice object, the Managed object reference
    * and the performance manager objects. To be used when have the
    * PerformanceManager object.
    *
    * @param moRef The Managed object reference for which the information is
    * collected
    * @param dataService The DataService object.
    * @param perfManager Reference to performance manager
    */
   public PerformanceCounterCollector(ManagedObjectReference moRef,
                                      DataService dataService,
                                      PerformanceManager perfManager) {
      _moRef = moRef;
      _dataService = dataService;
      _perfManager = perfManager;
   }

   /**
    * Returns the managed data object reference for which the information is collected
    *
    * @return Managed data object reference
    */
   public ManagedObjectReference getMoRef() {
      return _moRef;
   }

   /**
    * Returns the performance manager
    *
    * @return Performance manager
    */
   public PerformanceManager getPerformanceManager() {
      return _perfManager;
   }

   /**
    * Returns the sample interval
    *
    * @return Sample interval. Default value is 0
    */
   public int getSampleInterval() {
      // Never assigned in this class, so it stays at the int default of 0.
      return _sampleInterval;
   }

   /**
    * Returns the Start Date
    *
    * @return Start Date
    */
   public Date getStartDate() {
      // Neither date is assigned in this class, so these getters throw NullPointerException unless
      // the fields are set elsewhere.
      return _startDate.getTime();
   }

   /**
    * Returns the End Date
    *
    * @return End Date
    */
   public Date getEndDate() {
      return _endDate.getTime();
   }

   /**
    * Returns {@link PerformanceCounter} objects list.<br>
    * Gets the list performance for the current managed data object. Calls method
    * {@link #getCountersForTimeInterval(PerformanceMetricTimeIntervals)} for the realtime and
    * the historical performance data sources.
    *
    * @return Returns the performance counters. The performance counter object is type of
    * {@link PerformanceCounter}
    */
   public List<PerformanceCounter> getAvailableCounters() {

      // get the current delta available counters
      List<PerformanceCounter> deltaCounters =
               getCountersForTimeInterval(PerformanceMetricTimeIntervals.REALTIME);

      // get the available historical counters
      List<PerformanceCounter> historicalCounters = retrieveAvailableHistoricalCounters();

      // Realtime counters come first, then historical; the same counter can appear twice, once per
      // interval.
      List<PerformanceCounter> merged = new ArrayList<PerformanceCounter>();

      // Either list may be null; a null list is skipped rather than failing the merge.
      if (deltaCounters != null)
         merged.addAll(deltaCounters);

      if (historicalCounters != null)
         merged.addAll(historicalCounters);

      return merged;
   }

   /**
    * Returns {@link PerformanceCounter} objects list, sorted with {@link PerformanceCountersComparator}
    *
    * @return Returns the performance counters sorted with {@link PerformanceCountersComparator}
    */
   public List<PerformanceCounter> getAvailableCountersSorted() {

      List<PerformanceCounter> counters = getAvailableCounters();

      // Sorts the merged list in place; it is a fresh list, so no caller-held list is changed.
      Collections.sort(counters, new PerformanceCountersComparator());

      return counters;
   }

   /**
    * Returns {@link PerformanceCounter} objects list.<br>
    * Performs the following operations:
    * <ul>
    *   <li> Checks the managed data object available for the specified performance
    * interval. In case the result is false returns empty list.</li>
    *   <li>Calls {@link PerformanceManager#queryAvailableMetric(ManagedObjectReference, Calendar, Calendar, Integer)}
    * to retrieve metric that may collect for the specified managed data object at the moment.</li>
    *   <li>Calls {@link PerformanceMetricIdInfoCollector#getPerformanceCounters()} to build the
    * {@link PerformanceCounter} objects list.</li>
    * </ul>
    *
    * @param intervalID  The performance intervals id. The possible options are :
    * PerformanceMetricTimeIntervals.REALTIME and PerformanceMetricTimeIntervals.HISTORICAL_STATS
    * @return List of the performance counters or empty counters list.
    */
   private List<PerformanceCounter> getCountersForTimeInterval(PerformanceMetricTimeIntervals intervalID) {
      final PerformanceInfoQuerySpec performanceInfoQuerySpec = new PerformanceInfoQuerySpec();

      // set the interval to retrieve its information
      performanceInfoQuerySpec.interval = intervalID;

      PerformanceTimeIntervalRetriever performanceTimeInterval =
                                                         new PerformanceTimeIntervalRetriever(_moRef,
                                                                                              _perfManager,
                                                                                              performanceInfoQuerySpec);

      // checks the entities that can have performance data.
      if (!performanceTimeInterval.isAvailable())
         return new ArrayList<PerformanceCounter>();

      _logger.debug("Calling PerformanceManager.queryAvailableMetric" +
               "(<" + _moRef + ">, null, null, " + performanceTimeInterval.getSampleInterval() + ") ");
      // Null begin and end times leave the time range open; only the interval's sample period
      // limits the result.
      PerformanceManager.MetricId[] availableMetrics =
               _perfManager.queryAvailableMetric(_moRef,
                                                 null,
                                                 null,
                                                 performanceTimeInterval.getSampleInterval());

      // A null answer is treated like no metrics, so callers always get a list.
      if (availableMetrics == null) {
         return new ArrayList<PerformanceCounter>();
      }

      PerformanceMetricIdInfoCollector metricIdInfoCollector =
               new PerformanceMetricIdInfoCollector(_moRef,
                                                    _perfManager,
                                                    _dataService,
                                                    availableMetrics,
                                                    intervalID);
      return metricIdInfoCollector.getPerformanceCounters();
   }

   /**
    * Returns {@link PerformanceCounter} objects list.<br>
    * Calls method {@link #getCountersForTimeInterval(PerformanceMetricTimeIntervals)} with parameter
    * {@link PerformanceMetricTimeIntervals#HISTORICAL_STATS}.
    *
    * @return List of the available historical performance counters
    */
   private List<PerformanceCounter> retrieveAvailableHistoricalCounters() {
      return getCountersForTimeInterval(PerformanceMetricTimeIntervals
                                                                  .HISTORICAL_STATS);
   }

   /**
    * Returns the performance manager of the service instance that the managed object reference belongs to.<br>
    * Resolves it through {@link ManagedObjectUtil#getManagedObject} from the service instance content.
    *
    * @return Returns the performance manager
    */
   private PerformanceManager retrievePerfManager() throws Exception {
      // Also assigns the field, so the constructor's own assignment only repeats this value.
      _perfManager =
               (PerformanceManager) ManagedObjectUtil
                        .getManagedObject(VimSessionUtil
                                                 .getService(_moRef.getServerGuid())
                                                 .getServiceInstanceContent().perfManager);
      return _perfManager;
   }
}
