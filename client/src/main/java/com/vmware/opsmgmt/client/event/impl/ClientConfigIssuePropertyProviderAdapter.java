/*
 * Exposes a client config-issue property for the listed managed object types. It reads each
 * object's configIssue property through the data service and converts those events with
 * EventsTransformer, passing the object's server guid and the parent locator.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyProviderBean;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.data.query.type;
import com.vmware.vsphere.client.mixed.ManagedEntityParentLocator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientConfigIssuePropertyProviderAdapter implements PropertyProviderBean{

   private final static Log _logger = LogFactory
         .getLog( ClientConfigIssuePropertyProviderAdapter.class);
   
   private DataService _dataService;
   private final ManagedEntityParentLocator _locator;

   public ClientConfigIssuePropertyProviderAdapter(DataService dataService, ManagedEntityParentLocator locator) 
   {
      _dataService = dataService;
      _locator = locator;
   }

   @type("ClusterComputeResource,ComputeResource,Datacenter,Datastore,DistributedVirtualPortgroup,DistributedVirtualSwitch,Folder,HostSystem,Network,ResourcePool,"
         + "VirtualApp,VirtualMachine,StoragePod,VmwareDistributedVirtualSwitch")
   public ClientEventInfo[] getClientConfigIssue(ManagedObjectReference mor) throws Exception {
      Object value = QueryUtil.getProperty(_dataService, mor, "configIssue");
      // A missing configIssue value yields null rather than an empty array.
      if (value == null) {
         return null;
      }
      
      // A value that is not an Event array is logged at debug level and then rejected with
      // IllegalArgumentException, so the caller sees a failure instead of a null result.
      if (!(value instanceof Event[])) {
         String errorMsg = String.format("'configIssue' property of managed object %s is not of type Event[]", mor);
         if (_logger.isDebugEnabled()) {
            _logger.debug(errorMsg);
         }
         throw new IllegalArgumentException(errorMsg);
      }
      
      Event[] events = (Event[]) value;
      return EventsTransformer.transformToClientEvents(_dataService,
                                                       events,
                                                       mor.getServerGuid(),
                                                       _locator,
                                                       null);
    }
}
