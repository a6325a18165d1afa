package com.vmware.opsmgmt.client.event.impl;

import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.core.model.OperationResult;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vsphere.client.mixed.ManagedEntityParentLocator;
import com.vmware.vsphere.client.mixed.MixedServiceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * EventsTransformer class transforms a vmodl events into Client-Side events.
 */
public class EventsTransformer {
   private static final ClientEventInfo[] EMPTY_CLIENT_EVENT_INFO_ARR = new ClientEventInfo[0];
   private static final Object[] EMPTY_OBJECT_ARR = new Object[0];

   /**
    * Transform the events from vmodl Event type to ClientEvent type.
    *
    * @param dataService
    * @param serverEvents
    *           - Array of Events to wrap.
    * @param vcGuid
    *           - The Guid of the Vc that serverEvents belong to
    * @param locator
    * @param faults
    *           A list of faults passed to the event builder.
    * @return List of client-side events.
    */
   public static ClientEventInfo[] transformToClientEvents(
         DataService dataService, Event[] serverEvents, String vcGuid,
         ManagedEntityParentLocator locator,
         List<MethodFault> faults) throws Exception {
      // An empty input returns the shared empty array without loading descriptions.
      if (serverEvents.length == 0) {
         return EMPTY_CLIENT_EVENT_INFO_ARR;
      }

      EventDescriptionCollector eventDescriptionCollector = EventDescriptionCollector
            .getEventDetailDescriptionCollector(vcGuid, dataService);

      // Wrap events and extract all MoRefs.
      List<EventWrapper> wrappedEvents = new ArrayList<EventWrapper>();
      // A set so that objects shared by many events are looked up once.
      Set<ManagedObjectReference> allEventRelatedMorefs = new HashSet<ManagedObjectReference>();
      for (Event serverEvent : serverEvents) {
         EventWrapper wrappedEvent =
               new EventWrapper(serverEvent, eventDescriptionCollector, vcGuid);

         wrappedEvents.add(wrappedEvent);
         allEventRelatedMorefs.addAll(wrappedEvent.getMoRefs());
      }

      ManagedObjectReference[] allEventRelatedMorefsArr =
            allEventRelatedMorefs.toArray(ManagedObjectUtil.EMPTY_MANAGED_OBJECT_ARR);

      // The dvs lookup is done before calling locateCustomParents, so that
      // the dvs entries can be replaced in the parents lookup.
      Map<ManagedObjectReference, ManagedObjectReference> dvsLookups =
            MixedServiceUtil.getDvsLookups(dataService, allEventRelatedMorefsArr);

      Map<ManagedObjectReference, OperationResult> namedParentsMapping =
            locator.locateCustomParents(MixedServiceUtil.replaceDvsEntries(allEventRelatedMorefsArr,
                  dvsLookups));

      // Creating ClientEvents from the wrapped ones.
      List<ClientEventInfo> clientEvents = new ArrayList<ClientEventInfo>(
            wrappedEvents.size());
      EventBuilder eventBuilder =
            new EventBuilder(locator, namedParentsMapping, dvsLookups, faults);
      for (EventWrapper eventWrapper : wrappedEvents) {
         clientEvents.add(eventBuilder.build(eventWrapper, vcGuid));
      }

      Set<ManagedObjectReference> removedEntities = eventBuilder.getRemovedEntities();
      // Entities the builder found to be removed are dropped from every event, not just the one
      // that found them.
      if (!removedEntities.isEmpty()) {
         // Here we removing the stale objects that we appear in the chains of
         // the events.
         for (ClientEventInfo curClientEvent : clientEvents) {
            Set<Object> existingEntities = new HashSet<Object>();

            Collections.addAll(existingEntities, curClientEvent.existingEntities);

            existingEntities.removeAll(removedEntities);

            curClientEvent.existingEntities = existingEntities.toArray(EMPTY_OBJECT_ARR);
         }
      }

      // The unique targets are collected, but the result is not used.
      eventBuilder.getUniqueTargets().toArray(ManagedObjectUtil.EMPTY_MANAGED_OBJECT_ARR);

      return clientEvents.toArray(new ClientEventInfo[clientEvents.size()]);
   }
}
