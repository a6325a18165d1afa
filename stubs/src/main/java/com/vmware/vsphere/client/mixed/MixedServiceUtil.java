// Stand-in for the host's distributed switch helpers: a DistributedVirtualSwitch reference maps to
// the VmwareDistributedVirtualSwitch of the same value when its server has one.
package com.vmware.vsphere.client.mixed;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.DataService;

import java.util.HashMap;
import java.util.Map;

import standin.host.StandinHost;
import standin.server.StandinServer;

public class MixedServiceUtil {
   private static final String DVS_TYPE = "DistributedVirtualSwitch";
   private static final String VMWARE_DVS_TYPE = "VmwareDistributedVirtualSwitch";

   public static Map<ManagedObjectReference, ManagedObjectReference> getDvsLookups(
         DataService dataService, ManagedObjectReference[] entities) {
      Map<ManagedObjectReference, ManagedObjectReference> lookups = new HashMap<>();
      for (ManagedObjectReference entity : entities) {
         if (entity == null || !DVS_TYPE.equals(entity.getType())) {
            continue;
         }
         ManagedObjectReference vmwareDvs = new ManagedObjectReference(VMWARE_DVS_TYPE,
               entity.getValue(), entity.getServerGuid());
         StandinServer server = StandinHost.current().server(entity.getServerGuid());
         if (server != null && server.contains(vmwareDvs)) {
            lookups.put(entity, vmwareDvs);
         }
      }
      return lookups;
   }

   public static ManagedObjectReference[] replaceDvsEntries(ManagedObjectReference[] entities,
         Map<ManagedObjectReference, ManagedObjectReference> lookups) {
      ManagedObjectReference[] replaced = new ManagedObjectReference[entities.length];
      for (int i = 0; i < entities.length; i++) {
         replaced[i] = lookups.getOrDefault(entities[i], entities[i]);
      }
      return replaced;
   }
}
