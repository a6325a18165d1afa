/*
 * Turns the type string of a ManagedObjectReference into an enum constant. Each constant's string
 * comes from the wsdlName annotation on a VIM binding class, except VIRTUAL_CENTER, which uses a
 * literal. A static block indexes all constants by that string, and getValueOf reads the index,
 * which lets EventMessageFormatter switch on its context's type.
 */
package com.vmware.opsmgmt.client.commons.util;

import com.vmware.vim.binding.vim.ClusterComputeResource;
import com.vmware.vim.binding.vim.ComputeResource;
import com.vmware.vim.binding.vim.Datacenter;
import com.vmware.vim.binding.vim.Datastore;
import com.vmware.vim.binding.vim.DistributedVirtualSwitch;
import com.vmware.vim.binding.vim.Folder;
import com.vmware.vim.binding.vim.HostSystem;
import com.vmware.vim.binding.vim.ManagedEntity;
import com.vmware.vim.binding.vim.Network;
import com.vmware.vim.binding.vim.OpaqueNetwork;
import com.vmware.vim.binding.vim.ResourcePool;
import com.vmware.vim.binding.vim.StoragePod;
import com.vmware.vim.binding.vim.VirtualApp;
import com.vmware.vim.binding.vim.VirtualMachine;
import com.vmware.vim.binding.vim.dvs.DistributedVirtualPortgroup;
import com.vmware.vim.binding.vim.dvs.VmwareDistributedVirtualSwitch;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.HashMap;
import java.util.Map;

public enum ManagedObjectTypes {

   /**
    * These annotations are read while the enum initializes, so every listed binding class must
    * carry wsdlName or loading the enum fails.
    */
   DATACENTER(Datacenter.class.getAnnotation(wsdlName.class).value()), COMPUTE_RESOURCE(
         ComputeResource.class.getAnnotation(wsdlName.class).value()), CLUSTER(
         ClusterComputeResource.class.getAnnotation(wsdlName.class).value()), HOST(
         HostSystem.class.getAnnotation(wsdlName.class).value()), FOLDER(Folder.class.getAnnotation(wsdlName.class).value()),
   
   RESOURCE_POOL(ResourcePool.class.getAnnotation(wsdlName.class).value()), VAPP(
         VirtualApp.class.getAnnotation(wsdlName.class).value()), VIRTUAL_MACHINE(
         VirtualMachine.class.getAnnotation(wsdlName.class).value()), DATASTORE(
         Datastore.class.getAnnotation(wsdlName.class).value()), STORAGE_POD(StoragePod.class.getAnnotation(wsdlName.class).value()),
   
   NETWORK(Network.class.getAnnotation(wsdlName.class).value()), OPAQUE_NETWORK(OpaqueNetwork.class.getAnnotation(wsdlName.class).value()), VMWARE_DISTRIBUTED_VIRTUAL_SWITCH(VmwareDistributedVirtualSwitch.class.getAnnotation(wsdlName.class).value()),
   DISTRIBUTED_VIRTUAL_SWITCH(DistributedVirtualSwitch.class.getAnnotation(wsdlName.class).value()), 
   
   MANAGED_ENTITY(ManagedEntity.class.getAnnotation(wsdlName.class).value()), 
   DISTRIBUTED_VIRTUAL_PORT_GROUP(DistributedVirtualPortgroup.class.getAnnotation(wsdlName.class).value()),
           
   /**
    * No binding class is used here, so the type string is written out.
    */
   VIRTUAL_CENTER("VirtualCenter");

   private final String objectType;
   /**
    * Keyed by the same string that getObjectType returns, and filled only by the static block.
    */
   private static Map<String, ManagedObjectTypes> _typeMapping = new HashMap<String, ManagedObjectTypes>();

   static {
      // Enum constants are built before this block runs; if two constants shared a string, the
      // later one would win.
      for (ManagedObjectTypes mo : ManagedObjectTypes.values()) {
         _typeMapping.put(mo.getObjectType(), mo);
      }
   }

   /**
    * Exact, case-sensitive lookup; an unlisted string or null finds no entry and throws.
    */
   public static final ManagedObjectTypes getValueOf(String objectType) {
      ManagedObjectTypes mo = _typeMapping.get(objectType);
      if (mo == null) {
         throw new IllegalArgumentException("Unsupported object type:"
               + objectType);
      }

      return mo;
   }

   ManagedObjectTypes(String objectType) {
      this.objectType = objectType;
   }

   public String getObjectType() {
      return objectType;
   }
}
