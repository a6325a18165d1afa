package com.vmware.opsmgmt.client.advperfcharts.util;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vim.host.FileSystemMountInfo;
import com.vmware.vim.binding.vim.host.FileSystemVolume;
import com.vmware.vim.binding.vim.host.PlugStoreTopology;
import com.vmware.vim.binding.vim.host.ScsiLun;
import com.vmware.vim.binding.vim.host.StorageDeviceInfo;
import com.vmware.vim.binding.vim.host.VmfsVolume;
import com.vmware.vim.binding.vim.host.VvolVolume;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.util.i18n.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects the current performance counter information. Creates list of {@link PerformanceCounter} objects.
 * Adds the created object to the list with the performance counters.
 * 
 */
public class PerformanceMetricIdInfoCollector {
    private static final Log _logger = LogFactory.getLog(PerformanceMetricIdInfoCollector.class);

    /**
     * Group keys
     */
    private final String GROUP_KEY_SYS = "sys";

    /**
     * Name keys
     */
    private final String NAME_KEY_UPTIME = "uptime";

    /**
     * Stats unit keys
     */
    private final String STATS_UNIT_KEY_DAYS = "days";

    private final String GROUP_KEY_DATASTORE = "datastore";
    private final String GROUP_KEY_DISK ="disk";
    private final String GROUP_KEY_STORAGE_PATH = "storagePath";

    private final String HOST_RELATION = "host";
    private final String STORAGE_DEVICE_INFO = "storageDeviceInfo";
    /**
     * %S upper-cases each part; for example adapter "vmhba1", channel 0, target 2, LUN 5 gives
     * "VMHBA1:C0:T2:L5".
     */
    private static final String STORAGE_PATH_FORMAT = "%S:C%S:T%S:L%S";
    private final String FILE_SYSTEM_MOUNT_INFO = "fileSystemMountInfo";

    private final String NAME_PROPERTY = "name";
    /**
     * Resource bundle name
     */
    private static final String RESOURCE_BUNDLE_NAME = "AdvPerfCharts";

    /** Stats UnitName Prefix */
    private static final String STATS_UNIT_NAME_PREFIX = "statsunit.name.";

    /** Stats UnitDescription Prefix */
    private static final String STATS_UNIT_DESC_PREFIX = "statsunit.description.";

    /** Secondary Vm Name Format */
    private static final String SECONDARY_NAME_FORMAT = "vm.ft.secondary.format";

    /**
    * Populates the performance counter local list
    *
    * @param moRef Managed object reference for get the performance counters
    * @param performanceManager PerformanceManager object used to query the counter information
    * @param dataService DataService object
    * @param metricIds Available MetricId properties
    * @param interval Performance metric time intervals options
    */
   public PerformanceMetricIdInfoCollector(ManagedObjectReference moRef,
                                           PerformanceManager performanceManager,
                                           DataService dataService,
                                           PerformanceManager.MetricId[] metricIds,
                                           PerformanceMetricTimeIntervals interval) {
      // Runs the shared setup first, including the FT-secondary check, because every counter built
      // below copies that flag.
      this(moRef, dataService);

      _interval = interval;
      int[] counterIds = new int[metricIds.length];
      for (int i = 0; i < metricIds.length; i++) {
         counterIds[i] = metricIds[i].counterId;
      }

      _logger.debug("Calling PerformanceManager.queryCounter(" + Arrays.toString(counterIds) + ")");
      PerformanceManager.CounterInfo[] counterInfo = performanceManager.queryCounter(counterIds);

      // Pairs counterInfo[i] with metricIds[i], which assumes queryCounter returns one entry per
      // id, in request order.
      for (int i = 0; i < counterInfo.length; i++) {
         PerformanceCounter newCounter = createPerformanceCounter(counterInfo[i], metricIds[i], _interval);
         _counters.add(newCounter);
      }
   }

  /**
    * Creates a single counter from the counter info
    *
    * @param moRef Managed object reference for get the performance counters
    * @param performanceManager PerformanceManager object used to query the counter information
    * @param dataService DataService object
    * @param counterId Id of the counter
    * @param instance Related device of the performance counter
    */
    public PerformanceMetricIdInfoCollector(ManagedObjectReference moRef,
                                            PerformanceManager performanceManager,
                                            DataService dataService,
                                            int counterId, ManagedObjectReference instance) {
      _logger.debug("Calling PerformanceManager.queryCounter([" + counterId + "])");
      // Needs a metric id and interval to be null, so the counter gets no interval, and its device
      // name comes from the instance below.
      PerformanceManager.CounterInfo counterInfo = performanceManager.queryCounter(new int[] { counterId })[0];
      PerformanceCounter newCounter = createPerformanceCounter(counterInfo, null, null);
      String instanceName;
      try {
         instanceName = (String) QueryUtil.getProperty(dataService, instance, NAME_PROPERTY);
      } catch (Exception e) {
         // If the name lookup fails, the raw moRef value becomes the device label.
         instanceName = instance.getValue(); // set it to MOREF value
      }
      newCounter.relatedDeviceId = instanceName;
      newCounter.relatedDeviceName = instanceName;
      this._counters.add(newCounter);
   }

   /**
    * Constructor
    *
    * @param moRef Managed object reference for get the performance counters
    * @param dataService DataService object
    */
   private PerformanceMetricIdInfoCollector(ManagedObjectReference moRef, DataService dataService) {

      _moRef = moRef;
      _dataService = dataService;
      // The caches belong to this collector's object.
      _storageDeviceInfo = null;
      _fileSystemMountInfoArr = null;
      _hostRef = null;
      _moName = null;
      // if the target is a FT VM, check if it is a secondary VM
      if (Constants.TYPE_VM.equals(moRef.getType())) {
         FaultToleranceInfoCollector ftInfoCollector =
         new FaultToleranceInfoCollector(_dataService, moRef);
         _isSecondaryFtVm = ftInfoCollector.isSecondaryVm();
      }

      _counters = new ArrayList<PerformanceCounter>();
   }
   /**
    * List of the available the performance counters
    */
   private List<PerformanceCounter> _counters = new ArrayList<PerformanceCounter>();

   /**
    * Moref of Managed object
    */
   private ManagedObjectReference _moRef;

   /**
    * DataService object
   */
   private DataService _dataService;

   /**
    * Performance Metric time intervals options
    */
   private PerformanceMetricTimeIntervals _interval;

   /**
    * boolean value indicating if the target VM is a Fault Tolerance secondary VM
    */
   private boolean _isSecondaryFtVm = false;

   /**
    * StorageDeviceInfo object
    */
   private StorageDeviceInfo _storageDeviceInfo;

   /**
    * FileSystemMountInfo array
    */
   private FileSystemMountInfo[] _fileSystemMountInfoArr;

   /**
    * Related host object
    */
   private ManagedObjectReference _hostRef = null;

   /**
    * Managed object name
    */
   private String _moName = null;

   /**
    * Retrieves the related host object reference
    * 
    * @return the host itself for a host, the VM's host for a VM, otherwise null
    * @throws Exception if Data Service fails
    */
   private ManagedObjectReference getHostRef() throws Exception {

      // The cached reference is returned before the type checks, so it must belong to the current
      // moRef.
      if(_hostRef != null) {
         return _hostRef;
      }

      if(Constants.TYPE_HOST.equals(_moRef.getType())) {
         _hostRef = _moRef;
         return _hostRef;
      }

      // for VM, retrieve the related host
      if (Constants.TYPE_VM.equals(_moRef.getType())) {
         // Always true here because of the early return above.
         if(_hostRef == null)  {
            _hostRef = (ManagedObjectReference) QueryUtil.getProperty(_dataService, _moRef, HOST_RELATION);
            return _hostRef;
         }
      }

      // For types other than host or VM this is null, and the storage lookups that use it then
      // query a null reference.
      return null;
   }

   /**
     * Returns {@link PerformanceCounter} objects list.
     *
     * @return List of the available performance counters
     */
    public List<PerformanceCounter> getPerformanceCounters() {
       return _counters;
    }

    /**
     * Creates {@link PerformanceCounter} objects. Sets its properties with the provided values.
     *
     * @param counter the new counter information
     * @param metricId new performance metric id
     * @param intervals  Performance Metric Time Intervals options. The possible options are:<br>
     *   <ul>
     *     <li> PerformanceMetricTimeIntervals.HISTORICAL_STATS: Historical.</li>
     *     <li> PerformanceMetricTimeIntervals.REALTIME: Live.</li>
     *   </ul>
     *
     * @return The performance counter object {@link PerformanceCounter}
     */
   private PerformanceCounter createPerformanceCounter(PerformanceManager.CounterInfo counter,
                                                       PerformanceManager.MetricId metricId,
                                                       PerformanceMetricTimeIntervals intervals) {
      PerformanceCounter newCounter = new PerformanceCounter();
      // Uses the field and ignores the intervals parameter; the single-counter constructor leaves
      // it null.
      newCounter.interval = _interval;
      newCounter.id = counter.getKey();
      populateNameAndGroupInfo(newCounter, counter);
      populateStatsUnitInfo(newCounter, counter);
      newCounter.rollupType = counter.getRollupType().name();
      newCounter.statsType = counter.getStatsType().name();
      newCounter.metricId = metricId;
      newCounter.isForSecondaryFtVm = _isSecondaryFtVm;

      // Only counters built from a metric id get a device; a failed name lookup keeps the raw
      // instance id as the name.
      if (metricId != null) {
         newCounter.relatedDeviceId = metricId.getInstance();
         try {
            newCounter.relatedDeviceName = getInstanceName(newCounter);
         } catch (Exception e) {
            newCounter.relatedDeviceName = newCounter.relatedDeviceId;
         }
      }
      return newCounter;
   }

    /**
     * Populates name and group information of the
     * {@link PerformanceCounter} object.
     *
     * @param counter The new counter, this is target destination for all copy operations.
     * @param sourceCounter The source counter object.
     */
   private void populateNameAndGroupInfo(PerformanceCounter counter, PerformanceManager.CounterInfo sourceCounter) {
      ElementDescription counterNameInfo = sourceCounter.getNameInfo();

      counter.name = counterNameInfo.getLabel();
      counter.nameKey = counterNameInfo.getKey();
      counter.description = counterNameInfo.getSummary();

      ElementDescription counterGroupInfo = sourceCounter.getGroupInfo();
      counter.groupId = counterGroupInfo.getKey();
      counter.groupName = counterGroupInfo.getLabel();
      counter.groupDescription = counterGroupInfo.getSummary();

      // Must run before populateStatsUnitInfo, which branches on isUptime.
      counter.isUptime = isUptimeCounter(counter);
   }

   /**
    * Returns true if the provided counter is identical to the Uptime counter <br>
    * The expected counter is:
    * <ul>
    *   <li> groupInfo - name: sys</li>
    *   <li> nameInfo - name: uptime</li>
    * </ul>
    *
    * @param counter The counter to be checked
    * @return boolean The check counter result
    */
   private boolean isUptimeCounter(PerformanceCounter counter) {
      return GROUP_KEY_SYS.equals(counter.groupId)
            && NAME_KEY_UPTIME.equals(counter.nameKey);
   }

   /**
    * Populates stats unit information in the {@link PerformanceCounter} object.
    *
    * @param counter  The target performance counter to populate information
    * @param sourceCounter The source counter information
    */
   private void populateStatsUnitInfo(PerformanceCounter counter, PerformanceManager.CounterInfo sourceCounter) {
      ElementDescription counterUnitInfo = sourceCounter.getUnitInfo();

      // For uptime the server's unit is replaced with localized "days" strings from the bundle.
      if (counter.isUptime) {
         // uptime is presented in days
         counter.statsUnitKey = STATS_UNIT_KEY_DAYS;
         counter.statsUnitName = ResourceUtil.getString(
                                                  RESOURCE_BUNDLE_NAME,
                                                  STATS_UNIT_NAME_PREFIX +
                                                  STATS_UNIT_KEY_DAYS,
                                                  this.getClass().getClassLoader());
         counter.statsUnitDescription = ResourceUtil.getString(
                                                        RESOURCE_BUNDLE_NAME, 
                                                        STATS_UNIT_DESC_PREFIX +
                                                        STATS_UNIT_KEY_DAYS,
                                                        this.getClass().getClassLoader());
      } else {
         counter.statsUnitKey = counterUnitInfo.getKey();
         counter.statsUnitName = counterUnitInfo.getLabel();
         counter.statsUnitDescription = counterUnitInfo.getSummary();
      }
   }

   /**
     * Returns a friendly presentation of the counter device
     *
     * @param perfCounter the performance counter object with related device ID
     * @return a friendly presentation of the counter device
     * @throws Exception - if Data Service fails
     */
    private String getInstanceName(PerformanceCounter perfCounter) throws Exception {

       // An empty related device id stands for the managed object itself. For host and VM
       // objects the disk, storage path and datastore instances are resolved to readable names.

      String newInstanceName = perfCounter.relatedDeviceId;

      // An empty instance id means the whole object, so the object's own name is shown; the name
      // is cached in a field.
      if (Constants.MO_DEVICE_ID.equals(perfCounter.relatedDeviceId)) {
         // generic counters are with empty related device
         if(_moName == null) {
            _moName = (String) QueryUtil.getProperty(_dataService, _moRef, NAME_PROPERTY);
         }
         newInstanceName = _moName;
      } else if (Constants.TYPE_HOST.equals(_moRef.getType()) ||
            Constants.TYPE_VM.equals(_moRef.getType())) {

         // for Host or VM objects only, return the actual instance as name
         if (perfCounter.groupId.equals(GROUP_KEY_DISK)) {
            newInstanceName = getLUNName(perfCounter.relatedDeviceId);
         } else if (perfCounter.groupId.equals(GROUP_KEY_STORAGE_PATH)) {
            newInstanceName = getStoragePathName(perfCounter.relatedDeviceId);
         } else if(perfCounter.groupId.equals(GROUP_KEY_DATASTORE)) {
            newInstanceName = getVolumeName(perfCounter.relatedDeviceId);
         }
      }
      // Applied after every branch, so even the object's own name gets the secondary label.
      if (_isSecondaryFtVm) {
         // This is a Fault Tolerance secondary,
         // label the instance name appropriately
         String format = ResourceUtil.getString(RESOURCE_BUNDLE_NAME,
                                                SECONDARY_NAME_FORMAT,
                                                this.getClass().getClassLoader());
         // The bundle pattern receives the resolved name as its only argument.
         newInstanceName = String.format(format, newInstanceName);
      }
      return newInstanceName;
   }

    /**
     * Returns the related datastore volume name
     *
     * @param uuid the volume uuid
     * @return datastore name
     * @throws Exception if Data Service fails
     */
    private String getVolumeName(String uuid) throws Exception {
       if(_fileSystemMountInfoArr == null) {
          _fileSystemMountInfoArr =
               (FileSystemMountInfo[])
                  QueryUtil.getProperty(_dataService, getHostRef(), FILE_SYSTEM_MOUNT_INFO);
       }

       // Throws NullPointerException if the host returns no mount info; the first matching volume
       // wins.
       for(FileSystemMountInfo fileSystemMountInfo : _fileSystemMountInfoArr) {
          if(fileSystemMountInfo.volume instanceof VmfsVolume) {
             VmfsVolume volume = (VmfsVolume)fileSystemMountInfo.volume;
             // The VMFS uuid only has to occur inside the instance id, not equal it.
             if(uuid.indexOf(volume.getUuid()) > -1) {
                return volume.getName();
             }
          }

          if(fileSystemMountInfo.volume instanceof VvolVolume) {
             VvolVolume volume = (VvolVolume)fileSystemMountInfo.volume;
             // Dashes are dropped on both sides so the same id compares equal whether or not it
             // contains dashes.
             if(volume.scId.replace("-", "").indexOf(uuid.replace("-", "")) > -1) {
                  return volume.name;
               }
            }

          if(fileSystemMountInfo.volume instanceof FileSystemVolume){
             String uri = fileSystemMountInfo.mountInfo.path;
             // The last path segment of the mount path is taken as the volume id; for example
             // "/vmfs/volumes/abc" gives "abc".
             int index = uri.lastIndexOf('/');
             if(index > -1 && uuid.indexOf(uri.substring(index+1)) > -1) {
                return fileSystemMountInfo.volume.name;
             }
          }

       }
       // With no match the raw uuid is returned unchanged.
       return uuid;
    }

    /**
     * Returns formatted Storage Path Name
     *
     * @param id the storage path name
     * @return formatted Storage Path Name
     * @throws Exception if Data Service fails
     */
    private String getStoragePathName(String id) throws Exception {
       // Shares the cache with getLUNName, so one property query serves both lookups.
       if(_storageDeviceInfo == null) {
          _storageDeviceInfo =  (StorageDeviceInfo) QueryUtil.getProperty(_dataService, getHostRef(), STORAGE_DEVICE_INFO);
       }

       for (PlugStoreTopology.Path path : _storageDeviceInfo.plugStoreTopology.path) {
          if (id.equals(path.name))
             return String.format(STORAGE_PATH_FORMAT, path.adapter,
                                  path.channelNumber, path.targetNumber, path.lunNumber);
      }
       // With no matching path the raw id is returned.
       return id;
    }

    /**
     * Returns friendly LUN name
     *
     * @param id the LUN canonical name
     * @return friendly LUN name
     * @throws Exception if Data Service fails
     */
    private String getLUNName(String id) throws Exception {

      if(_storageDeviceInfo == null) {
          _storageDeviceInfo =  (StorageDeviceInfo) QueryUtil.getProperty(_dataService, getHostRef(), STORAGE_DEVICE_INFO);
      }

      for (ScsiLun lun : _storageDeviceInfo.scsiLun) {
         if (id.equals(lun.canonicalName))
            return lun.deviceName;
      }
      // With no matching LUN the raw id is returned.
      return id;
    }
}
