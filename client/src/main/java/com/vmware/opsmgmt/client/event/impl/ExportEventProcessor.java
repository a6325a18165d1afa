/*
 * Turns the events found for each inventory object into simplified export records served as the
 * entityExportEvents property. For every map entry, processEventsResult calls
 * transformToExportEvents, which builds one record per event. getCategory looks up each record's
 * category through an EventDescriptionCollector fetched once per call for the object's server
 * GUID. If conversion fails for one object, the failure is recorded as a fault and that object
 * still gets a result item, holding an empty array.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.opsmgmt.client.event.ExportEvent;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.TypeInfo;
import com.vmware.vise.vim.commons.MixedUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Event processor implementation for export event query
 */
public class ExportEventProcessor extends BaseEventProcessor {

   //remove new line char from message
   private static final Pattern NEW_LINE_PATTERN = Pattern.compile("[\n\r]");
   //entityExportEvents property
   private static final String EXPORT_EVENTS_PROPERTY_NAME = "entityExportEvents";
   //DataService instance
   private final DataService _dataService;

   /**
    * Constructor
    * @param dataService
    * @param registry wrapped DataServiceExtensionRegistry instance
    */
   public ExportEventProcessor(DataService dataService, DataServiceExtensionRegistry registry) {
      // The registry goes to the base class; the data service is kept only to build description
      // collectors in transformToExportEvents.
      super(registry);
      this._dataService = dataService;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected TypeInfo getTypeInfo() {
      // Describes the one property this processor serves on EVENT_TYPE.
      TypeInfo typeInfo = new TypeInfo();
      typeInfo.type = EVENT_TYPE;
      typeInfo.properties = new String[] { EXPORT_EVENTS_PROPERTY_NAME };
      return typeInfo;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected List<ResultItem> processEventsResult(Map<ManagedObjectReference, List<Event>> eventListMap,
                                                  List<MethodFault> methodFaults, QuerySpec querySpec) {
      List<ResultItem> resultList = new ArrayList<ResultItem>();
      for (Map.Entry<ManagedObjectReference, List<Event>> entry : eventListMap.entrySet()) {
         // Starts as an empty array so that an object whose conversion throws still gets a result
         // item with no events instead of being dropped.
         ExportEvent[] exportEvents = new ExportEvent[0];
         try {
            List<Event> eventList = entry.getValue();
            String serverGuid = entry.getKey().getServerGuid();
            exportEvents = transformToExportEvents(eventList, serverGuid);
         } catch (Exception e) {
            // The exception is converted to a MethodFault and appended to the caller's list, and
            // the loop goes on with the next object.
            methodFaults.add(MixedUtil.getMethodFault(e));
         }

         PropertyValue propertyValue = new PropertyValue();
         propertyValue.propertyName = EXPORT_EVENTS_PROPERTY_NAME;
         propertyValue.value = exportEvents;
         ResultItem item = new ResultItem();
         item.properties = new PropertyValue[] { propertyValue };
         // The item is keyed by the object whose events were queried, giving one item per map
         // entry.
         item.resourceObject = entry.getKey();
         resultList.add(item);
      }
      return resultList;
   }

   //transform to ExportEvent objects list
   private ExportEvent[] transformToExportEvents(List<Event> eventList, String serverGuid) throws Exception {
      // Returning early skips building a description collector when there is nothing to describe.
      if(eventList.size() == 0) {
         return new ExportEvent[0];
      }
      // One collector, for the server that owns this object, is shared by all events in the list.
      EventDescriptionCollector descriptionCollector =
            EventDescriptionCollector.getEventDetailDescriptionCollector(serverGuid, _dataService);
      ExportEvent[] exportEvents = new ExportEvent[eventList.size()];
      int index = 0;
      for (Event event : eventList) {
         ExportEvent exportEvent = new ExportEvent();
         exportEvent.createdTime = event.createdTime;
         // Export uses the short form of the type id, while getCategory below looks the category
         // up by the fully qualified form.
         exportEvent.eventTypeId = getEventTypeId(event, true);
         exportEvent.category = getCategory(event, descriptionCollector);
         exportEvent.fullFormattedMessage = event.fullFormattedMessage;
         // Carriage returns and line feeds are removed rather than replaced, so "a\r\nb" becomes
         // "ab"; a null message stays null.
         if(exportEvent.fullFormattedMessage != null) {
            exportEvent.fullFormattedMessage = NEW_LINE_PATTERN.matcher(exportEvent.fullFormattedMessage).replaceAll("");
         }
         exportEvents[index++] = exportEvent;
      }

      return exportEvents;
   }

   //Get event type id
   private String getEventTypeId(Event evt, boolean simpleName) {
      // ExtendedEvent and EventEx carry their own type id, which is used as is, so the flag has no
      // effect for them; only other events fall back to the Java class name, simple or fully
      // qualified.
      String eventTypeId = null;
      if(evt instanceof ExtendedEvent) {
         eventTypeId = ((ExtendedEvent)evt).eventTypeId;
      } else if(evt instanceof EventEx) {
         eventTypeId = ((EventEx)evt).eventTypeId;
      } else {
         if(simpleName) {
            eventTypeId = evt.getClass().getSimpleName();
         } else {
            eventTypeId = evt.getClass().getName();
         }
      }
      return eventTypeId;
   }

   //get event category
   private String getCategory(Event event, EventDescriptionCollector collector) {
      String category = null;
      String eventTypeId = getEventTypeId(event, false);
      EventDetailDescription[] eventDetailDescriptions = collector.collectDetails(new String[] { eventTypeId });
      // A category is set only when the collector returns exactly one non-null description that
      // has a detail; any other result leaves the category null.
      if(eventDetailDescriptions != null && eventDetailDescriptions.length == 1
            && eventDetailDescriptions[0] != null) {
         EventDescription.EventDetail eventDetail = eventDetailDescriptions[0].eventDetail;
         if(eventDetail != null) {
            category = eventDetail.category;
         }
      }
      return category;
   }
}
