// Stand-in for the host's client form of an event.
package com.vmware.vise.core.model.event;

import java.util.Date;
import java.util.Map;

public class ClientEventInfo {
   public int key;
   public int chainId;
   public String serverGuid;
   public Object serverEvent;
   public boolean isTaskEvent;
   public Date createdTime;
   public String userName;
   public String fullFormattedMessage;
   public String linkableFormattedMessage;
   public String categoryKey;
   public String categoryName;
   public String eventType;
   public String eventTypeId;
   public String longDescription;
   public ClientEventDetailInfo eventDetail;
   public Object targetEntityMor;
   public String targetEntityName;
   public Object[] existingEntities;
   public Map<String, ClientEventEntityInfo> associatedEntities;
}
