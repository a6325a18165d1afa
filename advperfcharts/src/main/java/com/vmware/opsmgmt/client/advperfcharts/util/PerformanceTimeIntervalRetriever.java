/*
 * Works out the time window, sample interval and sample limit for a performance query from the
 * requested interval kind and what the provider summary says it supports. The constructor does all
 * the work: it asks the performance manager for the provider summary and fills the private fields
 * for the interval kind. Preset periods read the manager's historical interval table; relative
 * windows count back from the current time. The getters only read those fields and return null or
 * -1 when the interval is unavailable.
 */
package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.CustomDateTimeUnits;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.vim.binding.vim.HistoricalInterval;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//Provides the begin date, end date and sample interval for a performance query.
public class PerformanceTimeIntervalRetriever {

   private static final Log _logger = LogFactory.getLog(PerformanceTimeIntervalRetriever.class);

   public PerformanceTimeIntervalRetriever(ManagedObjectReference averageMetricSourceMor,
                                           PerformanceManager perfManager,
                                           PerformanceInfoQuerySpec querySpec) {
      _perfManager = perfManager;

      _logger.debug("Calling PerformanceManager.queryProviderSummary(<" + averageMetricSourceMor + ">)");
      PerformanceManager.ProviderSummary providerSummary = perfManager.queryProviderSummary(averageMetricSourceMor);
      boolean isSummarySupported = providerSummary.summarySupported;
      boolean isCurrentSupported = providerSummary.currentSupported;

      switch (querySpec.interval) {
         case REALTIME:
            _available = isCurrentSupported;
            if (isCurrentSupported) {
               // Realtime leaves both dates null and sets only the provider's refresh rate.
               _sampleInterval = providerSummary.refreshRate;
            }
            break;
         case LAST_DAY:
            _available = isSummarySupported;
            if (isSummarySupported) {
               // Relies on the manager's historical interval array being ordered day, week, month,
               // year to match the index constants.
               retrieveData(LAST_DAY_INDEX);
            }
            break;
         case LAST_WEEK:
            _available = isSummarySupported;
            if (isSummarySupported) {
               retrieveData(LAST_WEEK_INDEX);
            }
            break;
         case LAST_MONTH:
            _available = isSummarySupported;
            if (isSummarySupported) {
               retrieveData(LAST_MONTH_INDEX);
            }
            break;


         case LAST_YEAR:
            _available = isSummarySupported;
            if (isSummarySupported) {
               retrieveData(LAST_YEAR_INDEX);
            }
            break;
         case CUSTOM: {
            _available = isSummarySupported;
            if (isSummarySupported) {
               // Custom windows report -1 as their interval, the same value getSampleInterval
               // returns when unavailable.
               _sampleInterval = -1;
               // A relative period wins over explicit dates; for example DAY with count 3 sets the
               // start three days before now.
               if (querySpec.customPeriodUnits != null && querySpec.customPeriodUnitsCount != 0) {
                  setCustomDatesForPeriod(querySpec.customPeriodUnits, querySpec.customPeriodUnitsCount);
               }
               else {
                  // The caller's Date objects are stored as given, not copied; a null startDate or
                  // endDate throws at setTime.
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTime(querySpec.startDate);
                  _startDate = querySpec.startDate;
                  calendar = Calendar.getInstance();
                  calendar.setTime(querySpec.endDate);
                  _endDate = querySpec.endDate;
               }
            }
            break;
         }
         case HISTORICAL_STATS:
            _available = isSummarySupported;
            // No dates are set, and getSampleInterval returns null for this kind when it is
            // available.
            _emptyInterval = true;
            break;
         case LAST_VALUE: {
            // Only LAST_VALUE caps samples, at 1; every other kind keeps -1.
            _maxSample = 1;
            _available = isCurrentSupported;
            if (_available) {
               _sampleInterval = providerSummary.refreshRate;
            }
            break;
         }
         // Unknown kinds leave _available false, so every getter reports the unavailable values.
         default:
            break;
      }
   }

   public Date getStartDate() {
      return _available ? _startDate : null;
   }

   public Date getEndDate() {
      return _available ? _endDate : null;
   }

   /**
    * Returns null for historical stats, -1 when unavailable, otherwise the interval set by the
    * constructor.
    */
   public Integer getSampleInterval() {
      if (_available) {
         if (_emptyInterval) {
            return null;
         }
         return _sampleInterval;
      }
      return -1;
   }

   public int getMaxSample() {
      return _available ? _maxSample : -1;
   }

   public boolean isAvailable() {
      return _available;
   }

   private PerformanceManager _perfManager;

   private final int LAST_DAY_INDEX = 0;
   private final int LAST_WEEK_INDEX = 1;
   private final int LAST_MONTH_INDEX = 2;
   private final int LAST_YEAR_INDEX = 3;

   // startDate and endDate are null for empty interval
   private boolean _emptyInterval = false;
   private Date _startDate;
   private Date _endDate;
   private int _sampleInterval;
   private int _maxSample = -1;
   // whether the provider supports the requested time interval
   private boolean _available;



   /**
    * End is now and start is now minus the interval length in seconds; for example length 3600
    * puts the start one hour earlier. An index beyond the returned array throws.
    */
   private void retrieveData(int index) {
      _logger.debug("Calling PerformanceManager.getHistoricalInterval() ");
      HistoricalInterval interval = _perfManager.getHistoricalInterval()[index];
      _sampleInterval = interval.samplingPeriod;
      // startDate and endDate are taken from the interval length (in seconds)
      _endDate = Calendar.getInstance().getTime();
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.SECOND, -1 * interval.length);
      _startDate = calendar.getTime();
   }

   /**
    * End and start come from two separate clock reads, so the span can differ slightly from the
    * exact unit count. Any unit other than the four cases leaves _startDate unset.
    */
   private void setCustomDatesForPeriod(CustomDateTimeUnits timeUnit, int unitsCount) {
      _endDate = new Date();
      Calendar calendar = Calendar.getInstance();
      switch (timeUnit) {
         case HOUR:
            calendar.add(Calendar.HOUR, -1 * unitsCount);
            _startDate = calendar.getTime();
            break;
         case DAY:
            calendar.add(Calendar.DAY_OF_MONTH, -1 * unitsCount);
            _startDate = calendar.getTime();
            break;
         case WEEK:
            calendar.add(Calendar.WEEK_OF_YEAR, -1 * unitsCount);
            _startDate = calendar.getTime();
            break;
         case MONTH:
            calendar.add(Calendar.MONTH, -1 * unitsCount);
            _startDate = calendar.getTime();
            break;
      }
   }
}
