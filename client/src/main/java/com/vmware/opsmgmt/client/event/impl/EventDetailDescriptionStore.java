package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.commons.util.ManagedObjectTypes;
import com.vmware.opsmgmt.client.event.EventDetailDescription;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the event details and provides methods to filter by key or type.
 */
public class EventDetailDescriptionStore {

   /**
    * Recreates the event description data and uses the following hierarchy:
    * map is used to hold a managed object type and each detail description.
    * detail description itself is a data container.
    */
   private final Map<ManagedObjectTypes, List<EventDetailDescription>> detailsByType =
         new EnumMap<>(ManagedObjectTypes.class);
   /**
    * One entry per event type id; a later description with the same id replaces the earlier one,
    * and a null id is a valid key.
    */
   private final Map<String, EventDetailDescription> detailsById =
         new HashMap<>();

   public EventDetailDescriptionStore() {
   }

   /**
    * Adds an EventDetail to the store by its object type and event id.
    * @param objectType the managed object type
    * @param description
    */
   public void putDescription(ManagedObjectTypes objectType, EventDetailDescription description) {
      // Each map has its own lock, so a reader can see a description in one map before it is added
      // to the other.
      synchronized (detailsByType) {
         if (!detailsByType.containsKey(objectType)) {
            detailsByType.put(objectType, new ArrayList<EventDetailDescription>());
         }
         detailsByType.get(objectType).add(description);
      }

      synchronized (detailsById) {
         detailsById.put(description.eventTypeId, description);
      }
   }

   public EventDetailDescription[] getByType(ManagedObjectTypes type) {
      EventDetailDescription[] results;

      synchronized (detailsByType) {
         if (!detailsByType.containsKey(type)) {
            results = new EventDetailDescription[0];
         }
         else {
            List<EventDetailDescription> storedValues = detailsByType.get(type);
            // Returns a copy so callers cannot change the stored list, though the description
            // objects are shared.
            results = storedValues.toArray(new EventDetailDescription[storedValues.size()]);
         }
      }
      return results;
   }

   public EventDetailDescription[] getByIds(String[] ids) {
      EventDetailDescription[] results;

      synchronized (detailsById) {
         List<EventDetailDescription> detailsForIds = new ArrayList<>();

         // A null ids array throws here; duplicate ids give duplicate results.
         for (String id : ids) {
            if (detailsById.containsKey(id)) {
               detailsForIds.add(detailsById.get(id));
            }
         }

         results = detailsForIds.toArray(new EventDetailDescription[detailsForIds.size()]);
      }

      return results;
   }
}
