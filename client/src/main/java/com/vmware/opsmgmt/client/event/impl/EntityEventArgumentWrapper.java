/*
 * Gives uniform read and write access to the managed object reference inside an
 * EntityEventArgument, whatever concrete subtype it is. Callers set the argument first. getMoref
 * and setMoRef then dispatch by instanceof over the same ordered list of subtypes, so a read and a
 * write touch the same field. isInventoryObject reports whether the wrapped argument is anything
 * other than an alarm or scheduled task argument.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.vim.binding.vim.event.AlarmEventArgument;
import com.vmware.vim.binding.vim.event.ComputeResourceEventArgument;
import com.vmware.vim.binding.vim.event.DatacenterEventArgument;
import com.vmware.vim.binding.vim.event.DatastoreEventArgument;
import com.vmware.vim.binding.vim.event.DvsEventArgument;
import com.vmware.vim.binding.vim.event.EntityEventArgument;
import com.vmware.vim.binding.vim.event.FolderEventArgument;
import com.vmware.vim.binding.vim.event.HostEventArgument;
import com.vmware.vim.binding.vim.event.ManagedEntityEventArgument;
import com.vmware.vim.binding.vim.event.NetworkEventArgument;
import com.vmware.vim.binding.vim.event.ResourcePoolEventArgument;
import com.vmware.vim.binding.vim.event.ScheduledTaskEventArgument;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * A wrapper class to unwrap EntityEventArgument to EntityEventArgument sub types
 */
public class EntityEventArgumentWrapper {
   /**
    * Null until setArguments is called; every accessor treats null as nothing to read or write.
    */
   private EntityEventArgument _arguments;

   public void setArguments(EntityEventArgument arguments) {
      this._arguments = arguments;
   }

   public EntityEventArgument getArguments() {
      return this._arguments;
   }

   /**
    * Returns null when no argument is set or when its type matches none of the listed subtypes; an
    * AlarmEventArgument, for example, is not listed and so yields null.
    */
   public ManagedObjectReference getMoref() {
      if (_arguments == null) {
         return null;
      }

      ManagedObjectReference moRef = null;
      // The first matching instanceof wins, so the order matters if one listed type extends
      // another; setMoRef checks the types in the same order, so a set followed by a get uses the
      // same field.
      if (_arguments instanceof ComputeResourceEventArgument) {
         moRef = ((ComputeResourceEventArgument) _arguments).getComputeResource();
      } else if (_arguments instanceof DatacenterEventArgument) {
         moRef = ((DatacenterEventArgument) _arguments).getDatacenter();
      } else if (_arguments instanceof DatastoreEventArgument) {
         moRef = ((DatastoreEventArgument) _arguments).getDatastore();
      } else if (_arguments instanceof DvsEventArgument) {
         moRef = ((DvsEventArgument) _arguments).getDvs();
      } else if (_arguments instanceof FolderEventArgument) {
         moRef = ((FolderEventArgument) _arguments).getFolder();
      } else if (_arguments instanceof HostEventArgument) {
         moRef = ((HostEventArgument) _arguments).getHost();
      } else if (_arguments instanceof ManagedEntityEventArgument) {
         moRef = ((ManagedEntityEventArgument) _arguments).getEntity();
      } else if (_arguments instanceof NetworkEventArgument) {
         moRef = ((NetworkEventArgument) _arguments).getNetwork();
      } else if (_arguments instanceof ResourcePoolEventArgument) {
         moRef = ((ResourcePoolEventArgument) _arguments).getResourcePool();
      } else if (_arguments instanceof VmEventArgument) {
         moRef = ((VmEventArgument) _arguments).getVm();
      }

      return moRef;
   }

   public void setMoRef(ManagedObjectReference moref) {
      if (_arguments == null) {
         return;
      }

      // An argument of an unlisted subtype is left unchanged, and no error is raised.
      if (_arguments instanceof ComputeResourceEventArgument) {
         ((ComputeResourceEventArgument) _arguments).setComputeResource(moref);
      } else if (_arguments instanceof DatacenterEventArgument) {
         ((DatacenterEventArgument) _arguments).setDatacenter(moref);
      } else if (_arguments instanceof DatastoreEventArgument) {
         ((DatastoreEventArgument) _arguments).setDatastore(moref);
      } else if (_arguments instanceof DvsEventArgument) {
         ((DvsEventArgument) _arguments).setDvs(moref);
      } else if (_arguments instanceof FolderEventArgument) {
         ((FolderEventArgument) _arguments).setFolder(moref);
      } else if (_arguments instanceof HostEventArgument) {
         ((HostEventArgument) _arguments).setHost(moref);
      } else if (_arguments instanceof ManagedEntityEventArgument) {
         ((ManagedEntityEventArgument) _arguments).setEntity(moref);
      } else if (_arguments instanceof NetworkEventArgument) {
         ((NetworkEventArgument) _arguments).setNetwork(moref);
      } else if (_arguments instanceof ResourcePoolEventArgument) {
         ((ResourcePoolEventArgument) _arguments).setResourcePool(moref);
      } else if (_arguments instanceof VmEventArgument) {
         ((VmEventArgument) _arguments).setVm(moref);
      }
   }

   /**
    * False for null, alarm and scheduled task arguments, and true for any other subtype, including
    * ones getMoref does not recognize and for which it would return null.
    */
   public boolean isInventoryObject() {
      // Alarm and schedule task are excluded
      return !(_arguments == null || _arguments instanceof AlarmEventArgument
            || _arguments instanceof ScheduledTaskEventArgument);
   }
}
