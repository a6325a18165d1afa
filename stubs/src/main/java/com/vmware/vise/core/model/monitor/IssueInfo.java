// Stand-in for the host's description of an issue raised on an object.
package com.vmware.vise.core.model.monitor;

import java.util.Date;

public class IssueInfo {
   public Object entity;
   public String typeDisplayName;
   public Date timestamp;
   public String description;
   public Object details;
}
