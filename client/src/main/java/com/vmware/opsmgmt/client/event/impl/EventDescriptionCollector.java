package com.vmware.opsmgmt.client.event.impl;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.vmware.opsmgmt.client.commons.EventClassificationConstants;
import com.vmware.opsmgmt.client.commons.util.ManagedObjectTypes;
import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventDescription.EventDetail;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.EventManager;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.util.i18n.ResourceUtil;
import com.vmware.vise.util.session.SessionUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.VimSessionUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The main EventDetailDescription serving point. Manages a Caches map of
 * EventDescriptionCollector objects for a particular VC and client's locale.
 * Each collector possesses store where the EventDetailDescription objects
 * reside
 * cached with the assumption that the collector will be recreated once the
 * locale /vc GUID from above context changes. Exposes methods that allow to
 * populate the content of the returned EventDetailDescription objects and
 * request it by an array of ids or an enum type of the event target.
 *
 */
public class EventDescriptionCollector {

   private static final Log _logger = LogFactory.getLog(EventDescriptionCollector.class);

   /**
    * Used as key for the collectors cache.
    */
   private static class Context {
      /**
       * Equality and hash use only the locale and server GUID, so two contexts that differ only in
       * their DataService share one cached collector.
       */
      private final String _localeId;
      private final String _serverGuid;
      /**
       * Ignored by equals and hashCode; the loader uses it only when the entry is first built.
       */
      private transient DataService _dataService;

      Context(String localeId, String serverGuid, DataService dataService) {
         this._localeId    = localeId;
         this._serverGuid  = serverGuid;
         this._dataService = dataService;
      }

      @Override
      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         }
         if (!(obj instanceof Context)) {
            return false;
         }

         Context other = (Context) obj;
         return this._localeId.equals(other._localeId) && this._serverGuid.equals(other._serverGuid);
      }

      @Override
      public int hashCode() {
         return Objects.hash(_localeId, _serverGuid);
      }

      @Override
      public String toString() {
         return "Event description context for " + _localeId + "@" + _serverGuid;
      }
   }

   /**
    * Loads an instance for the current context (pair - locale and VC guid).
    */
   private static final CacheLoader<Context, EventDescriptionCollector> COLLECTOR_LOADER =
         new CacheLoader<Context, EventDescriptionCollector>() {
            @Override
            public EventDescriptionCollector load(Context context) throws Exception {
               // Runs only on a cache miss or an explicit refresh, so one message per locale and
               // server pair per load.
               if (_logger.isInfoEnabled()) {
                  _logger.info("No event description data found for VC with GUID " +
                        context._serverGuid + " and locale "+ context._localeId +
                        ". Load it from the server and store it in memory.");
               }
               // Resolved from the session's VIM service for this GUID; an unknown GUID fails here
               // and the cache get fails with it.
               EventManager eventManager = getEventManagerInstance(context._serverGuid);
               return new EventDescriptionCollector(eventManager, context._dataService);
            }
      };

   /**
    * Stores event description collector instances for a context (locale-vc id).
    */
   private static final LoadingCache<Context, EventDescriptionCollector> COLLECTORS_BY_LOCALE_AND_VC =
         CacheBuilder.newBuilder().softValues().build(COLLECTOR_LOADER);

   /**
    * Fast map between category keys and descriptions.
    */
   private final Map<String, ElementDescription> _categoryDescriptions;

   /**
    * Stores event details.
    */
   private EventDetailDescriptionStore _store;

   /**
    * Retrieves an instance of EventDescriptionCollector based on currently set
    * up locale and VC guid.
    * @param serverGuid vc guid
    * @param dataService dataService instance
    * @return EventDescriptionCollector instance for the context (locale + vc id)
    * @throws Exception
    */
   static EventDescriptionCollector getEventDetailDescriptionCollector(
         String serverGuid, final DataService dataService)
         throws Exception {
      // The locale is read from the calling thread's context, so each locale gets its own
      // collector and its own localized descriptions.
      final String localeId = ResourceUtil.getLocale().toString();

      Context context = new Context(localeId, serverGuid, dataService);
      // The session flag key is the context text, for example "Event description context for
      // en_US@<guid>". The first call in a session for a pair returns null, which forces a reload,
      // so each new session sees fresh server data once.
      Object previousValue = SessionUtil.setDataIfAbsent(context.toString(), Boolean.TRUE);
      if (previousValue == null) {
         // Refresh reloads the entry even when it is already cached; later calls in the same
         // session skip this and reuse the cached value.
         COLLECTORS_BY_LOCALE_AND_VC.refresh(context);
      }
   return COLLECTORS_BY_LOCALE_AND_VC.get(context);
   }

   /**
    * Main Collector constructor.
    * @param eventManager
    */
   EventDescriptionCollector(EventManager eventManager, DataService dataService) {
      // Fails construction, and so the cache load, instead of building an empty store.
      if (eventManager == null) {
         throw new IllegalArgumentException("Not initialized EventManager instance.");
      }
      _categoryDescriptions = new HashMap<String, ElementDescription>();
      // Category descriptions must be filled before the store is created, since extractDetails
      // looks them up.
      buildStore(eventManager, dataService);
   }

   private void buildStore(EventManager eventManager, DataService dataService) {
      EventDescription description = loadEventDetails(eventManager);
      extractCategoryDescriptions(description);
      _store = createStore(dataService, description);
   }

   /**
    * Returns an array of EventDetailDescription containing separate details after
    * data association fetching.
    * @param eventIds
    * @param serverGuid
    * @return populated EventDetailDescription array
    * @throws Exception
    */
   EventDetailDescription[] collectDetails(String[] eventIds, String serverGuid)
         throws Exception {
      // Ids with no stored description are skipped, so the result can be shorter than eventIds.
      EventDetailDescription[] details = _store.getByIds(eventIds);

      // it needs to be populated
      addArgumentData(details, getEventManagerInstance(serverGuid));
      return details;
   }

   /**
    * Returns an array of EventDetailDescription containing separate summary details.
    * @param eventIds the ids of the events
    * @return populated EventDetailDescription array
    */
   EventDetailDescription[] collectDetails(String[] eventIds)
         {
      // Summary only: eventArguments stays null unless an earlier full request already filled it.
      return _store.getByIds(eventIds);
   }

   /**
    * Retrieves an array of EventDetailDescription containing details for the provided
    * managed object type.
    * @param type ManagedObjectTypes instance
    * @param serverGuid vc guid
    * @return populated EventDetailDescriptions array
    * @throws Exception
    */
   EventDetailDescription[] collectDetails(ManagedObjectTypes type,
         String serverGuid) throws Exception {
      EventDetailDescription[] details = _store.getByType(type);

      //it needs to be populated
      addArgumentData(details, getEventManagerInstance(serverGuid));
      return details;
   }

   /**
    * Retrieves an array of EventDetailDescription containing details for the provided
    * managed object type.
    * @param type ManagedObjectTypes instance
    * @return populated EventDetailDescriptions array
    */
   EventDetailDescription[] collectDetails(ManagedObjectTypes type) {
      // Summary only, the same as the id based summary lookup.
      return _store.getByType(type);
   }


   /**
    * Fills in argument descriptions.
    * @param details
    * @param eventManager
    */
   private static void addArgumentData(EventDetailDescription[] details, EventManager eventManager) {
      if (details == null || details.length == 0) {
         //no point in populating an empty array
         return;
      }

      for (EventDetailDescription detail : details) {
         // Descriptions are shared store entries, so once filled, the arguments stay for later
         // callers of this collector.
         if (detail.eventArguments == null) {
            //when fetching only summary
            detail.eventArguments = eventManager.retrieveArgumentDescription(detail.eventTypeId);
         }
      }
   }

   /**
    * Stores category descriptions.
    * @param eventDescription
    */
   private void extractCategoryDescriptions(EventDescription eventDescription) {
      ElementDescription[] categories = eventDescription.getCategory();
      if (categories == null || categories.length == 0) {
         return;
      }

      for (ElementDescription category : categories) {
         // Keyed by key, which is what an event detail's category holds; a later category with the
         // same key replaces the earlier one.
         _categoryDescriptions.put(category.key, category);
      }
   }

   /**
    * Fetch event descriptions once.
    * @param eventManager
    */
   private EventDescription loadEventDetails(EventManager eventManager) {
      EventDescription description = eventManager.getDescription();

      EventDetail[] details = description.getEventInfo();
      // A server with no event info fails the load, so no collector is cached for that context.
      if (details == null || details.length == 0) {
         throw new RuntimeException("No details are found in server: " + eventManager._getRef().getServerGuid());
      }
      return description;
   }

   /**
    * Creates response store, putting details by type and by id.
    * @param dataService
    * @param eventDescription
    */
   private EventDetailDescriptionStore createStore(DataService dataService,
         EventDescription eventDescription) {
      EventDetailDescriptionStore store = new EventDetailDescriptionStore();

      Map<String, Set<String>> eventClassification = getEventClassification(dataService);

      EventDetailDescription eventDetailDescription;

      for (EventDetail detail : eventDescription.getEventInfo()) {
         // Entries without a key are dropped; extractDetails relies on the key being present.
         if (detail.key == null) {
            continue;
         }

         eventDetailDescription = extractDetails(detail);

         Set<String> types = eventClassification.get(eventDetailDescription.eventTypeId);
         // Events with no classification show only at the MANAGED_ENTITY level.
         if (types == null || types.size() == 0) {
            //no entity type assigned to this event type. Put it to root level
            store.putDescription(ManagedObjectTypes.MANAGED_ENTITY, eventDetailDescription);
         } else {

            for(String type:types) {
               ManagedObjectTypes eventType;
               try {
                  // One description can be stored under several types; each type gets the same
                  // instance.
                  eventType = ManagedObjectTypes.getValueOf(type);
               } catch (Exception e) {
                  // unknown type, fall back to the root level
                  _logger.warn("No enum value for " + type);
                  eventType = ManagedObjectTypes.MANAGED_ENTITY;
               }
               store.putDescription(eventType, eventDetailDescription);
            }
         }
      }
      return store;
   }

   /**
    * Creates a EventDetailDescription from EventDetail.
    * @param detail
    */
   private EventDetailDescription extractDetails(EventDetail detail) {
      EventDetailDescription description = new EventDetailDescription();
      // May be null for generic events with no full format; the fallbacks below then use the key
      // name.
      description.eventTypeId = getEventTypeId(detail);

      if (!StringUtil.isNullOrEmpty(detail.description)) {
         // display the event's first given description
         description.eventDescription = detail.description;
      } else if (!StringUtil.isNullOrEmpty(description.eventTypeId)) {
         // display the eventTypeId if the first description is empty
         description.eventDescription = description.eventTypeId;
      } else {
         // display the event name if event summary and eventTypeId are both empty
         description.eventDescription = detail.key.getName(); // see the null check above for detail.key
      }

      description.eventDetail = detail;
      // Null when no category has that key.
      description.categoryDescription = _categoryDescriptions.get(detail.category);
      return description;
   }

   private String getEventTypeId(EventDetail detail) {
      String eventTypeId = null;
      // get the key, and if it is a generic event or extended event,
      // check the format to avoid fake event type id
      String eventKey = detail.getKey().getName();
      // For generic and extended events the class name says nothing specific, so the id comes from
      // the full format. For example "a.b.c|Text" gives "a.b.c"; without a "|" the whole format is
      // used, and an empty format leaves null.
      if (ExtendedEvent.class.getName().equals(eventKey) ||
            EventEx.class.getName().equals(eventKey)) {
         if (!StringUtil.isNullOrEmpty(detail.fullFormat)) {
            String fullFormat = detail.fullFormat;
            int separatorIndex = fullFormat.indexOf("|");
            if (separatorIndex != -1) {
               eventTypeId = fullFormat.substring(0, separatorIndex);
            } else {
               eventTypeId = fullFormat;
            }
         }
      } else {
         eventTypeId = eventKey;
      }
      return eventTypeId;
   }

   /**
    * Creates a map of event types and their classifications.
    * @param dataService
    */
   private Map<String, Set<String>> getEventClassification(DataService dataService) {
      Constraint constraint = new Constraint();
      constraint.targetType = EventClassificationConstants.EVENT_CLASSIFICATION_TYPE;

      QuerySpec query = QueryUtil.buildQuerySpec(constraint, new String[] { EventClassificationConstants.ALL_EVENTS });

      RequestSpec spec = new RequestSpec();
      spec.querySpec = new QuerySpec[] { query };

      // A null result from the parser becomes an empty map, so every event falls back to the root
      // level.
      Map<String, Set<String>> classifications = processEventClassificationResults(dataService.getData(spec).resultSet);
      if (classifications == null) {
         classifications = new HashMap<String, Set<String>>();
      }
      return classifications;
   }

   /**
    * Unites all of the event classifications.
    * @param results
    */
   private Map<String, Set<String>> processEventClassificationResults(ResultSet[] results) {
      if (ArrayUtil.isNullOrEmpty(results)) {
         _logger.error("Empty result for EventClassification.allEvents");
         return null;
      }

      Map<String, Set<String>> parsedCategories = null;

      for (ResultSet set : results) {
         if (ArrayUtil.isNullOrEmpty(set.items)) {
            _logger.warn("Empty ResultSet.items");
            continue;
         }

         for (ResultItem item : set.items) {
            if (ArrayUtil.isNullOrEmpty(item.properties)) {
               continue;
            }
            for (PropertyValue property : item.properties) {
               @SuppressWarnings("unchecked")
               Map<String, Set<String>> parsedValue =
                  (Map<String, Set<String>>) property.value;

               // The first property value is used as the accumulator and later values are merged
               // into it.
               if (parsedCategories != null) {
                  // Unite the maps
                  combineMaps(parsedValue, parsedCategories);
               } else {
                  parsedCategories = parsedValue;
               }
            }
         }
      }

      return parsedCategories;
   }

   /**
    * Combines two maps by their value.
    * @param source
    * @param target
    */
   private void combineMaps(Map<String, Set<String>> source, Map<String, Set<String>> target) {
      for (Map.Entry<String, Set<String>> entry : source.entrySet()) {
         Set<String> combinedValue = target.get(entry.getKey());
         if (combinedValue == null) {
            combinedValue = new HashSet<String>();
            target.put(entry.getKey(), combinedValue);
         }
         // Type sets for the same event id from several results are unioned, with duplicates
         // dropped.
         combinedValue.addAll(entry.getValue());
      }
   }

   /**
    * Gets an event manager instance using a vc guid.
    * @param serverGuid
    * @throws Exception
    */
   private static EventManager getEventManagerInstance(String serverGuid)
         throws Exception{
      return (EventManager) ManagedObjectUtil.getManagedObject(VimSessionUtil.getService(serverGuid)
            .getServiceInstanceContent().eventManager);
   }
}
