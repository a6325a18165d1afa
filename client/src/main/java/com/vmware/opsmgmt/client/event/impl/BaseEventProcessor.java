/*
 * Serves event queries for one data type. Each query spec is checked against the type's
 * properties, turned into an EventFilter and run by an EventProvider over the selected vCenter
 * services. A subclass then turns the events of each entity into result items. When the filter
 * carries a migration history and too few events came back, the shortfall is requested again,
 * through a recursive query, for the neighbouring host in that history, and those items are
 * appended. Collection errors per entity and faults from the subclass are merged into one
 * composite error on the result set.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.core.model.CompositeException;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.TypeInfo;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.util.ValidationUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.MixedUtil;
import com.vmware.vise.vim.commons.VimSessionUtil;
import com.vmware.vise.vim.commons.vcservice.LinkedVcGroup;
import com.vmware.vise.vim.commons.vcservice.VcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseEventProcessor implements DataProviderAdapter {
   private final static Log _logger = LogFactory
         .getLog( BaseEventProcessor.class);

   protected static final String EVENT_TYPE = Event.class.getSimpleName();

   protected abstract TypeInfo getTypeInfo();

   /**
    * Registration happens inside the constructor, so a subclass's getTypeInfo runs before that
    * subclass's fields are initialised and must not rely on them. The adapter is registered for
    * exactly the one type that getTypeInfo names.
    */
   public BaseEventProcessor(DataServiceExtensionRegistry extensionRegistry) {
      extensionRegistry.registerDataAdapter(this, getProvidedTypes());
   }

   /**
    * @return The provided types array holding the type from getTypeInfo()
    */
   private String[] getProvidedTypes() {
      return new String[]{getTypeInfo().type};
   }

   public Response getData(RequestSpec request)
   {
      ValidationUtil.paramsNotNull(request);

      QuerySpec[] qsArr = request.querySpec;
      ResultSet[] resultSetArr = new ResultSet[qsArr.length];
      for (int index = 0; index < qsArr.length; index++) {
         // A query that fails validation leaves a null entry at its index, so result sets stay
         // aligned with the query specs.
         resultSetArr[index] = getData(qsArr[index]);
      }

      Response response = new Response();
      response.resultSet = resultSetArr;

      return response;
   }

   //Resource spec carries the filter criteria for the events
   protected ResultSet getData(QuerySpec querySpec)
   {
      if (!isValidQuery(querySpec)) {
         return null;
      }

      ResultSet rs = new ResultSet();
      rs.queryName = querySpec.name;

      try {
         EventFilter filter = new EventFilter(querySpec);

         EventProvider.ConsolidatedEvents consolidatedEvents = processQuery(filter);
         ResultSet migratedResultSet = null;

         // The fill-in runs only when a migration history is given, and events are counted across
         // all entities. For example, a count of 100 with 60 collected events asks the
         // neighbouring host for the remaining 40.
         if (filter.migrationHistoryList != null && filter.migrationHistoryList.length > 0) {
            int resultCount = 0;
            for (Map.Entry<ManagedObjectReference, List<Event>> entry : consolidatedEvents.events
                  .entrySet()) {
               resultCount = resultCount + entry.getValue().size();
            }
            if (filter.count > resultCount) {
               migratedResultSet = getMigratedResults(querySpec, filter, filter.count - resultCount);
            }
         }

         List<MethodFault> faults = new ArrayList<>();
         // The faults list goes to the subclass before processErrorResult reads it, so any faults
         // the subclass appends join the composite error. If the provider reported no errors for
         // any entity, though, the result carries no error even when faults were appended.
         List<ResultItem> eventsRI = processEventsResult(consolidatedEvents.events, faults, querySpec);
         Exception errorRE = processErrorResult(consolidatedEvents.errors, faults);

         ResultItem[] currentResultItems = eventsRI.toArray(new ResultItem[eventsRI.size()]);

         // combine data from current host and migration host.
         if (migratedResultSet != null &&
               migratedResultSet.items != null &&
               migratedResultSet.items.length > 0) {
            // Items from the current host come first and migrated items follow them.
            ResultItem[] combinedResultset =
                  new ResultItem[eventsRI.size() + migratedResultSet.items.length];
            System.arraycopy(currentResultItems, 0, combinedResultset, 0, currentResultItems.length);
            System.arraycopy(migratedResultSet.items, 0, combinedResultset, currentResultItems.length,
                  migratedResultSet.items.length);
            rs.items = combinedResultset;
         } else {
            rs.items = currentResultItems;
         }

         // The count is the number of items returned, including migrated ones, not a separate
         // server total.
         rs.totalMatchedObjectCount = rs.items.length;
         rs.error =  errorRE;
      } catch (Exception err) {
         // On any failure the result set keeps its query name and carries the converted method
         // fault, with items left unset.
         _logger.error("Error in getData for querySpec: " + querySpec.name, err);
         rs.error = MixedUtil.getMethodFault(err);
      }
      return rs;
   }

   /**
    * Finds the filter's entity in the migration history and issues a recursive getData for the
    * adjacent entry, through a spec built by Util.makeReplacementQuerySpec with that host and
    * count. A previous-page request uses the next entry (index + 1); any other request uses the
    * prior one (index - 1). If the host matches several entries, the last match's result is kept.
    * If it matches none, null is returned and nothing is appended.
    */
   private ResultSet getMigratedResults(QuerySpec querySpec, EventFilter filter, int count) {

      ResultSet migratedResultSet = null;
      ManagedObjectReference eventHost = filter.eventFilterSpec.entity.entity;

      if (filter.requestingPrevPage) {
         for (int index = 0; index < (filter.migrationHistoryList.length -1 ) ; index++) {
            if (ManagedObjectUtil.areEqual(eventHost, filter.migrationHistoryList[index])) {
               if (index < (filter.migrationHistoryList.length + 1)) {
                  // check hist list from oldest to in middle recent
                  // check index + 1 vm's host in hist list
                  migratedResultSet = getData(Util.makeReplacementQuerySpec(querySpec,
                        filter.migrationHistoryList[index + 1], count));
               }
            }
         }
      } else {
         for (int index = filter.migrationHistoryList.length-1; index >= 1; index--) {
            if (ManagedObjectUtil.areEqual(eventHost, filter.migrationHistoryList[index])) {
               if (index > 0)
                  // check hist list from recent to in middle old
                  migratedResultSet = getData(Util.makeReplacementQuerySpec(querySpec,
                        filter.migrationHistoryList[index - 1], count));
            }
         }
      }
      return migratedResultSet;
   }

   protected abstract List<ResultItem> processEventsResult(
         Map<ManagedObjectReference, List<Event>> events, List<MethodFault> errorFaults,
         QuerySpec querySpec);

   /**
    * A query is valid only when it has a resource spec and at least one requested property name
    * equals a property listed by getTypeInfo. Every other query gets a null result set.
    */
   private boolean isValidQuery(QuerySpec querySpec)
   {
      if (querySpec.resourceSpec == null) {
         return false;
      }

      PropertySpec[] filterPropSpecArr = querySpec.resourceSpec.propertySpecs;

      String[] providedPropsArr = getTypeInfo().properties;
      for (int filterPropIdx = 0; filterPropIdx < filterPropSpecArr.length; filterPropIdx++) {
         String[] filterPropArr = filterPropSpecArr[filterPropIdx].propertyNames;
         for (int filterPrIdx = 0; filterPrIdx < filterPropArr.length; filterPrIdx++) {
            for (int provPropsIdx = 0; provPropsIdx < providedPropsArr.length; provPropsIdx++) {
               if (providedPropsArr[provPropsIdx].equals(filterPropArr[filterPrIdx])) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   private EventProvider.ConsolidatedEvents processQuery(EventFilter filter) {
      //An EventChainId that is not positive means there are no events to fetch
      if (filter.eventFilterSpec.eventChainId != null
            && filter.eventFilterSpec.eventChainId.intValue() <= 0) {
         // Empty event and error maps are returned without contacting any server, so the query
         // yields no items and no error.
         return new EventProvider.ConsolidatedEvents(new HashMap<ManagedObjectReference, List<Event>>(),
               new HashMap<ManagedObjectReference, Exception>());
      }
      List<VcService> services = getServices(filter);

      EventProvider eventProvider = new EventProvider(services, filter);
      return eventProvider.collect();
   }

   private Exception processErrorResult(Map<ManagedObjectReference, Exception> eventErrorsMap,
         List<MethodFault> errorFaultList) {
      if(eventErrorsMap == null || eventErrorsMap.isEmpty()) {
         return null;
      }

      // Each exception for an entity becomes a method fault, and the subclass faults are appended
      // after them.
      List<MethodFault> methodFaults = new ArrayList<MethodFault>(eventErrorsMap.size());
      for (Exception ex : eventErrorsMap.values()) {
         methodFaults.add(MixedUtil.getMethodFault(ex));
      }
      if (errorFaultList != null && errorFaultList.size() > 0) {
         methodFaults.addAll(errorFaultList);
      }
      return new CompositeException(methodFaults);
   }

   /**
    * Gets the vc service objects.
    * @param filter
    * The event filter
    * @return
    * The filtered server list of vc services
    * If server guid requested, then returns the service of that guid
    * Otherwise returns all the vc services
    */
   private List<VcService> getServices(EventFilter filter)
   {
      List<VcService> coreVcServices = new ArrayList<VcService>();

      // With a server guid, only that service is queried, and an unknown guid gives an empty list
      // and so no events. Without one, every service in every linked group is queried.
      if (!StringUtil.isNullOrEmpty(filter.serverGuid)) {
         VcService vcService = VimSessionUtil.getService(filter.serverGuid);
         if (vcService != null) {
            coreVcServices.add(vcService);
         }
      } else {
         LinkedVcGroup[] groups = VimSessionUtil.getLinkedVcGroupRegistry().getLinkedVcGroups();
         for(LinkedVcGroup group : groups) {
            coreVcServices.addAll(group.getVcServices());
         }
      }
      return coreVcServices;
   }

}
