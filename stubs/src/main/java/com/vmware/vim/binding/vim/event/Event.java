// Stand-in for the binding library's base event: what happened, when, by whom and on which objects.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

import java.util.Calendar;

public class Event extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public enum EventSeverity {
      error, warning, info, user
   }

   public int key;
   public int chainId;
   public Calendar createdTime;
   public String userName;
   public DatacenterEventArgument datacenter;
   public ComputeResourceEventArgument computeResource;
   public HostEventArgument host;
   public VmEventArgument vm;
   public DatastoreEventArgument ds;
   public NetworkEventArgument net;
   public DvsEventArgument dvs;
   public String fullFormattedMessage;

   /**
    * Unlike the binding library, this stub has no setters, nor getters for key, chainId,
    * createdTime, userName or fullFormattedMessage.
    */
   public DatacenterEventArgument getDatacenter() {
      return datacenter;
   }

   public ComputeResourceEventArgument getComputeResource() {
      return computeResource;
   }

   public HostEventArgument getHost() {
      return host;
   }

   public VmEventArgument getVm() {
      return vm;
   }

   public DatastoreEventArgument getDs() {
      return ds;
   }

   public NetworkEventArgument getNet() {
      return net;
   }

   public DvsEventArgument getDvs() {
      return dvs;
   }
}
