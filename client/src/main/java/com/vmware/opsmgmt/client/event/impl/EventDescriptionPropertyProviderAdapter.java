/*
 * Serves event description properties to the data service for the managed object types listed in
 * the annotations, delegating to EventDescriptionCollector. Both methods take the server GUID from
 * the object reference and obtain the collector cached for that GUID and the current locale. The
 * collector is built on first use in a session and refreshed once per session. They then ask it
 * for descriptions, and any missing argument descriptions are filled in from that server's event
 * manager.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.commons.util.ManagedObjectTypes;
import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.type;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A data provider bean adapter for the event details requests..
 */
public class EventDescriptionPropertyProviderAdapter implements PropertyProviderBean {

   private static final Log _logger = LogFactory.getLog(EventDescriptionPropertyProviderAdapter.class);

   private final DataService _dataService;

   /**
    * The data service is only handed on to the collector, which queries event classifications with
    * it when it builds its store.
    */
   public EventDescriptionPropertyProviderAdapter(DataService dataService) {
      _dataService = dataService;
   }

   /**
    * Provides a method for retrieving available event details for a
    * managed object.
    * @param mor
    * @param type
    * @return array of EventDetailDescription
    * @throws Exception
    */
   @type("ClusterComputeResource,ComputeResource,Datacenter,Datastore,"
         + "DistributedVirtualPortgroup,DistributedVirtualSwitch,Folder,"
         + "HostSystem,Network,ResourcePool,VirtualApp,VirtualMachine,StoragePod,"
         + "VmwareDistributedVirtualSwitch,OpsmgmtProfileDescriptor")
   public EventDetailDescription[] getAvailableEventDescriptions(ManagedObjectReference mor, String type)
         throws Exception {
      if (_logger.isInfoEnabled()) {
         _logger.info("availableEventDescriptions property was requested for object:" + mor + ", for type:" + type);
      }

      // The same GUID selects the cached collector and the event manager used to fill in argument
      // descriptions.
      String serverGuid = mor.getServerGuid();

      // ManagedObjectTypes.getValueOf turns the type string into the enum; a type with no stored
      // descriptions yields an empty array rather than an error.
      return EventDescriptionCollector.getEventDetailDescriptionCollector(serverGuid, _dataService)
            .collectDetails(ManagedObjectTypes.getValueOf(type), serverGuid);
   }

   @type("ClusterComputeResource,ComputeResource,Datacenter,Datastore,"
         + "DistributedVirtualPortgroup,DistributedVirtualSwitch,Folder,"
         + "HostSystem,Network,ResourcePool,VirtualApp,VirtualMachine,StoragePod,"
         + "VmwareDistributedVirtualSwitch,OpsmgmtProfileDescriptor")
   public EventDetailDescription[] getEventDescriptionByIds(ManagedObjectReference mor, String[] eventIds)
         throws Exception {
      if (_logger.isInfoEnabled()) {
         _logger.info("eventDescription property was requested for object:" + mor + ", for ids:" + eventIds);
      }

      // Ids the store doesn't know are skipped, so unknown ids give a shorter array; only a null
      // or empty request is refused.
      if (eventIds == null || eventIds.length == 0) {
         throw new IllegalArgumentException("Null or empty set of ids received");
      }

      String serverGuid = mor.getServerGuid();

      return EventDescriptionCollector.getEventDetailDescriptionCollector(serverGuid, _dataService)
            .collectDetails(eventIds, serverGuid);
   }
}
