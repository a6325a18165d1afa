/*
 * Turns raw server events, grouped by the managed object reference that supplies their server
 * GUID, into data service result items for the event type. processEventsResult first converts each
 * group through EventsTransformer. A failure in a group is added to the shared faults list rather
 * than ending the call. It then reads which of the three supported properties the query asked for
 * and its optional contextObject parameter. From these it builds one ResultItem per client event,
 * carrying only the requested properties.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.commons.util.ManagedObjectTypes;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.TypeInfo;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.vim.commons.MixedUtil;
import com.vmware.vsphere.client.mixed.ManagedEntityParentLocator;
import com.vmware.vsphere.client.task.TaskSearchHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * EventProcessor implementation for client event query result
 * This class takes the event and transform it to client event
 */
public class ClientEventProcessor extends BaseEventProcessor {
   /**
    * Passed, with _dataService, to EventsTransformer for every event group.
    */
   private final ManagedEntityParentLocator _locator;
   private final DataService _dataService;
   private final TaskSearchHelper _taskSearchHelper;

   public ClientEventProcessor(ManagedEntityParentLocator locator,
         DataService dataService, DataServiceExtensionRegistry extensionRegistry,
         TaskSearchHelper taskSearchHelper) {
      super(extensionRegistry);
      this._locator = locator;
      this._dataService = dataService;
      this._taskSearchHelper = taskSearchHelper;
   }

   @Override
   protected TypeInfo getTypeInfo() {
      // Advertises exactly the three properties that processEventsResult knows how to fill.
      TypeInfo eventType = new TypeInfo();
      eventType.type = BaseEventProcessor.EVENT_TYPE;
      String[] properties = new String[] {"info", "taskInfoName", "contextSensitiveMessage"};
      eventType.properties = properties;
      return eventType;
   }

   @Override
   protected List<ResultItem> processEventsResult(Map<ManagedObjectReference, List<Event>> events,
         List<MethodFault> faults, QuerySpec originalSpec) {
      ArrayList<ClientEventInfo> clientInfos = new ArrayList<ClientEventInfo>();
      for (Map.Entry<ManagedObjectReference, List<Event>> entry : events.entrySet()) {
         List<Event> eventList = entry.getValue();
         // Starts empty so that a group whose transform throws contributes no events.
         ClientEventInfo[] transformedClientEvents = new ClientEventInfo[0];
         try {
            // Only the key's server GUID is used from each map key; the same faults list is handed
            // to the transformer, so it can record faults as well.
            transformedClientEvents = EventsTransformer.transformToClientEvents(this._dataService,
                  eventList.toArray(new Event[eventList.size()]), entry.getKey().getServerGuid(),
                  this._locator, faults);

            for (ClientEventInfo info : transformedClientEvents) {
               clientInfos.add(info);
            }
         } catch (Exception e) {
            // A failure in one group becomes a MethodFault and the loop continues with the next
            // group, so the other groups' events are still returned.
            MethodFault fault = MixedUtil.getMethodFault(e);
            faults.add(fault);
         }
      }

      List<ResultItem> items = new ArrayList<ResultItem>();

      // resolve properties from the query specification object
      Set<String> properties = new HashSet<String>();
      // Requested names are unioned across every property spec of the event type, and specs for
      // other types are ignored; one spec asking for "info" and another for "taskInfoName" yields
      // both.
      for (PropertySpec spec : originalSpec.resourceSpec.propertySpecs) {
         if (spec.type.equals(EVENT_TYPE)) {
            properties.addAll(Arrays.asList(spec.propertyNames));
         }
      }
      // Resolved once and shared by every event, since all events in one query use the same
      // context object.
      ManagedObjectReference contextObjectFromQuery = getContextObjectFromQuery(originalSpec);
      for (ClientEventInfo info : clientInfos) {
         List<PropertyValue> values = new ArrayList<PropertyValue>();
         if (properties.contains("info")) {
            values.add(createPropertyValue("info", info));
         }
         if (properties.contains("taskInfoName")) {
            values.add(createPropertyValue("taskInfoName", getTaskInfoName(info)));
         }
         if (properties.contains("contextSensitiveMessage")) {
            values.add(createPropertyValue("contextSensitiveMessage",
                  getContextSensitiveMessage(info, contextObjectFromQuery)));
         }
         ResultItem item = new ResultItem();
         // The array holds only the requested properties, in the fixed order info, taskInfoName,
         // contextSensitiveMessage.
         item.properties = values.toArray(new PropertyValue[values.size()]);
         try {
            // The identifier is the event key followed directly by the server GUID; if URI
            // construction throws, a fault is recorded and continue drops this item.
            item.resourceObject = new URI("TODO:" + info.key + info.serverGuid);
         } catch (Exception e) {
            faults.add(MixedUtil.getMethodFault(e));
            continue;
         }
         items.add(item);
      }
      return items;
   }

   /**
    * Returns the parameter of the first "contextObject" parameter found on an event-type spec,
    * cast to a managed object reference, or null when no such parameter exists.
    */
   private ManagedObjectReference getContextObjectFromQuery(QuerySpec originalSpec) {
      for (PropertySpec propSpec : originalSpec.resourceSpec.propertySpecs) {
         if (propSpec.type.equals(EVENT_TYPE)) {
            for (ParameterSpec paramSpec : propSpec.parameters) {
               if (paramSpec.propertyName.equals("contextObject")) {
                  return (ManagedObjectReference) paramSpec.parameter;
               }
            }
         }
      }
      return null;
   }

   private String getContextSensitiveMessage(ClientEventInfo info, ManagedObjectReference moRef) {
      // With no context object, the full message is used: eventDetail.fullFormat, or
      // fullFormattedMessage when eventDetail is null.
      if (moRef == null) {
         return info.eventDetail == null ? info.fullFormattedMessage : info.eventDetail.fullFormat;
      }

      String template = "";

      ManagedObjectTypes mot = ManagedObjectTypes.getValueOf(moRef.getType());

      // Picks a per-type template from the context object's type; types without a case keep the
      // empty template.
      switch (mot) {
      case VIRTUAL_MACHINE:
         template = info.eventDetail.formatOnVm;
         break;
      case HOST:
         template = info.eventDetail.formatOnHost;
         break;
      case COMPUTE_RESOURCE:
         template = info.eventDetail.formatOnComputeResource;
         break;
      case DATACENTER:
         template = info.eventDetail.formatOnDatacenter;
         break;
      case DATASTORE:
         template = info.eventDetail.formatOnDatacenter;
         break;
      default:
         break;
      }

      // A null or empty template falls back to fullFormat; for example, a host context whose
      // formatOnHost is empty returns fullFormat.
      return StringUtil.isNullOrEmpty(template) ? info.eventDetail.fullFormat : template;
   }

   private String getTaskInfoName(ClientEventInfo clientInfo) {
      // Only task events whose info is non-null get a description; every other event yields null,
      // and that null is still added as the property value.
      if (clientInfo.isTaskEvent) {
         TaskEvent taskEvent = (TaskEvent) clientInfo.serverEvent;
         if (taskEvent.info != null) {
            return _taskSearchHelper.getTaskDescription(taskEvent.info);
         }
      }

      return null;
   }

   private PropertyValue createPropertyValue(String propertyName, Object value) {
      PropertyValue propertyValue = new PropertyValue();
      propertyValue.propertyName = propertyName;
      propertyValue.value = value;
      return propertyValue;
   }
}
