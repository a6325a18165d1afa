// Stand-in for the host's client form of an event detail.
package com.vmware.vise.core.model.event;

import com.vmware.vim.binding.impl.vmodl.TypeNameImpl;
import com.vmware.vim.binding.vim.event.EventDescription;

public class ClientEventDetailInfo {
   public String key;
   public String category;
   public String description;
   public String formatOnDatacenter;
   public String formatOnComputeResource;
   public String formatOnHost;
   public String formatOnVm;
   public String fullFormat;
   public String longDescription;

   public ClientEventDetailInfo() {
   }

   public ClientEventDetailInfo(EventDescription.EventDetail detail) {
      key = detail.key == null ? null : detail.key.getName();
      category = detail.category;
      description = detail.description;
      formatOnDatacenter = detail.formatOnDatacenter;
      formatOnComputeResource = detail.formatOnComputeResource;
      formatOnHost = detail.formatOnHost;
      formatOnVm = detail.formatOnVm;
      fullFormat = detail.fullFormat;
      longDescription = detail.longDescription;
   }

   public EventDescription.EventDetail makeEventDetail() {
      EventDescription.EventDetail detail = new EventDescription.EventDetail();
      detail.key = key == null ? null : new TypeNameImpl(key);
      detail.category = category;
      detail.description = description;
      detail.formatOnDatacenter = formatOnDatacenter;
      detail.formatOnComputeResource = formatOnComputeResource;
      detail.formatOnHost = formatOnHost;
      detail.formatOnVm = formatOnVm;
      detail.fullFormat = fullFormat;
      detail.longDescription = longDescription;
      return detail;
   }
}
