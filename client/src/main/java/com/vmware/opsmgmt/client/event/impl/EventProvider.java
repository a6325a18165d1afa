package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.commons.vmomi.CompletionFuture;
import com.vmware.opsmgmt.client.commons.vmomi.FutureCompletionService;
import com.vmware.vim.binding.vim.ServiceInstanceContent;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventFilterSpec;
import com.vmware.vim.binding.vim.event.EventHistoryCollector;
import com.vmware.vim.binding.vim.event.EventManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.util.ObjectUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.VcServiceUtil;
import com.vmware.vise.vim.commons.vcservice.VcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Execute the event API multiple-service logic.
 */
public class EventProvider {
   private static final Log _logger = LogFactory.getLog(EventProvider.class);

   /**
    * State of an EventHistoryCollector object
    */
   private static class CollectorState {
      /**
       * A page never exceeds 1000 events; with maxResults 2500 the reads are 1000, 1000, then 500.
       */
      private static final int MAX_PAGE_SIZE = 1000;

      /**
       * Report the number of events to load
       */
      private final int maxResults;

      /**
       * Report the offset inside the events (gui pagination), by page.
       */
      private final int requestedPage;

      /**
       * Number of pages loaded until now
       */
      private int loadedPages;

      /**
       * List of events that were already loaded.
       */
      private List<Event> loadedEvents;

      /**
       * An exception thrown by the service or null if all is ok.
       */
      private Exception exception;

      /**
       *
       * @param maxResults
       *           Report the number of events to load. If -1 then all available events are loaded.
       * @param requestedPage
       *          Report the offset inside the events (gui pagination), by page.
       */
      public CollectorState(int maxResults, int requestedPage) {
         // Unlimited loading only makes sense from the first page, since page offsets are counted
         // in pages of the requested size.
         if ((maxResults == -1) && (requestedPage != 0)) {
            throw new IllegalArgumentException("Max number of events requested with a non zero currentPage argument.");
         }

         // -1 means load everything, mapped to Integer.MAX_VALUE so the size checks in update()
         // and getPageSize() need no special case.
         if (maxResults == -1) {
            this.maxResults = Integer.MAX_VALUE;
         } else {
            this.maxResults = maxResults;
         }
         this.requestedPage = requestedPage;
         loadedPages = 0;
         loadedEvents = new ArrayList<Event>();
      }

      /**
       * Advance the state of the collector with the information received from the vim service.
       * @param events
       *    The result of a getLatestPage() or readPrev() operation.
       * @return
       *    True if another readPrev() should be executed.
       */
      public boolean update(Event[] events) {
         // A null result ends this collector's reading loop; whatever was loaded so far is kept.
         if (events == null) {
            // An error occurred
            return false;
         }

         // Pages before the requested one are read only to move the cursor back; their events are
         // dropped. For requestedPage 2 the first two results are skipped and the third is kept.
         if (requestedPage > loadedPages) {
            // Skip page and request more
            loadedPages++;
            return true;
         }

         // calculate the page size that will be read in the next readPrev() call.
         int pageSize = getPageSize();

         loadedEvents.addAll(Arrays.asList(events));
         // The list is trimmed so it never holds more than maxResults events.
         if (loadedEvents.size() > maxResults) {
            loadedEvents = loadedEvents.subList(0, maxResults);
         }

         if (loadedEvents.size() == maxResults) {
            //we collected enough events so break the reading loop
            return false;
         }

         // A short page means the server has no older events for this collector.
         if (events.length < pageSize) {
            //if number of returned events is less than size of page (requested
            //page size) then it means that the server run out of events for
            //this history collector so break the reading loop
            return false;
         }
         return true;
      }

      /**
       * Update the state with an asynchronous operation error.
       * @param exception
       */
      public void setException(Exception exception) {
         this.exception = exception;
      }

      public Exception getException() {
         return exception;
      }

      /**
       * @return
       *    The next number of items to read
       */
      public int getPageSize() {
         // Remaining quota capped at the page limit; after 900 of 950 events this returns 50.
         // Reaches 0 only when the quota is full, and update() stops before that.
         return Math.min(maxResults - loadedEvents.size(), MAX_PAGE_SIZE);
      }

      /**
       * @return
       *    All events that we have already received.
       */
      public List<Event> getEvents() {
         return loadedEvents;
      }
   }

   /**
    * This is an object that is returned by this class when all events of all
    * vCenters are loaded, or an error occurred.
    */
   static class ConsolidatedEvents {
      /**
       * Keyed by the history collector reference, or by the event manager or a placeholder folder
       * reference when no collector could be created.
       */
      final Map<ManagedObjectReference, List<Event>> events;
      final Map<ManagedObjectReference, Exception> errors;

      ConsolidatedEvents(Map<ManagedObjectReference, List<Event>> events, Map<ManagedObjectReference, Exception> errors) {
         this.events = events;
         this.errors = errors;
      }
   }

   private final EventFilter filter;
   private final List<VcService> services;

   /**
    * Placeholder key used when a service fails before its event manager is known, so its error is
    * still reported against that server's GUID.
    */
   private static final String VIRTUAL_CENTER_TYPE = "Folder";
   private static final String VIRTUAL_CENTER_VALUE = "group-d1";

   final FutureCompletionService<ManagedObjectReference, ManagedObjectReference> completionCollectorService =
         new FutureCompletionService<ManagedObjectReference, ManagedObjectReference>();

   final FutureCompletionService<Event[], EventHistoryCollector> completionEventService =
         new FutureCompletionService<Event[], EventHistoryCollector>();

   /**
    * Temporary (per request) structure that holds information for each history
    * collector.
    */
   private Map<EventHistoryCollector, CollectorState> collectors;

   /**
    * Prepare the executor of the operations.
    * @param services
    *    A list of services from which events to be reclaimed.
    * @param filter
    *    History query filter.
    */
   public EventProvider(List<VcService> services, EventFilter filter) {
      this.filter = filter;
      this.services = services;
   }

   /**
    * This is the core method of this class, which is executing the operation of collecting the events.
    * @return
    *    The final structure that holds all events.
    */
   public ConsolidatedEvents collect() {
      callServicesAsync();
      return handleServicesAsync();
   }

   /**
    * Every service gets exactly one completion, either for a pending createCollector call or one
    * failed at once, so handleServicesAsync sees all of them.
    */
   private void callServicesAsync() {
      CompletionFuture<ManagedObjectReference, ManagedObjectReference> completion = null;
      for (VcService curService : services) {
         completion = null;
         try {

            // We don't know if the error is for a server down or an
            // other
            // error, so we add the vc to the responses
            ServiceInstanceContent servInstanceContent = curService.getServiceInstanceContent();
            // The completion is created before the remote call so a later failure reuses it with
            // the event manager as the error key.
            completion = completionCollectorService.create(servInstanceContent.getEventManager());

            EventManager eventManager = (EventManager) ManagedObjectUtil.getManagedObject(servInstanceContent.getEventManager());
            eventManager.createCollector(
                  removeVcNameFromUserList(filter.eventFilterSpec,
                        curService),
                  completion);
         } catch (Exception exc) {
            // Filter failed to transfer to service

            // Exception reported in the future reachNext loop below.
            if (completion== null) {
               ManagedObjectReference ref = new ManagedObjectReference();
               ref.setValue(VIRTUAL_CENTER_VALUE);
               ref.setType(VIRTUAL_CENTER_TYPE);
               ref.setServerGuid(curService.getServiceGuid());
               completion = completionCollectorService.create(ref);
            }
            completion.setException(exc);
         }
      }
   }

   /**
    * All collectors are created first; only then are their events read, in handleCollectorAsync.
    */
   private ConsolidatedEvents handleServicesAsync() {
      EventHistoryCollector collector;
      CompletionFuture<ManagedObjectReference, ManagedObjectReference> future = null;
      // Identity map: collector stubs are looked up by the same instance that was stored here.
      collectors = new IdentityHashMap<EventHistoryCollector, CollectorState>();
      Map<ManagedObjectReference, Exception> errors = new HashMap<ManagedObjectReference, Exception>();
      while (completionCollectorService.hasNext()) {
         try {
            future = completionCollectorService.next();

            ManagedObjectReference collectorRef = future.get();
            collector = (EventHistoryCollector) ManagedObjectUtil.getManagedObject(collectorRef);

            collectors.put(collector, new CollectorState(filter.count,
                  filter.requestedPage));

            callCollectorAsync(collector);
         } catch (InterruptedException e) {
            // Cannot happen since the completionCollectorService.next()
            // was executing only if
            // completionCollectorService.hasNext() was true
            throw new RuntimeException(e);
         } catch (ExecutionException e) {
            // We need to report this exception to the user as it is a
            // part
            // of the transfer between server and client
            errors.put(future.getContext(), (Exception) e.getCause());
         } catch (Exception e) {
            // Other exceptions
            _logger.error(e);
            // future is non-null here because next() is the first call in the try block; an
            // exception from next() itself would leave a previous or null future.
            errors.put(future.getContext(), e);
         }
      }

      ConsolidatedEvents events = handleCollectorAsync();

      // Unifying the errors
      events.errors.putAll(errors);
      // The maps of the result from handleCollectorAsync are reused, so collector errors and
      // creation errors end up together.
      return new ConsolidatedEvents(events.events, events.errors);
   }

   private void callCollectorAsync(EventHistoryCollector collector) {
      CompletionFuture<Event[], EventHistoryCollector> completion = null;
      try {
         // The completion is created first so a failure of any remote call below is reported on it.
         completion = completionEventService.create(collector);
         // Updating state with next page size
         collector.setLatestPageSize(collectors.get(collector).getPageSize());

         // Reset moves the collector to the newest events before the first read of the latest
         // page.
         collector.reset();

         collector.getLatestPage(completion);
      } catch (RuntimeException e) {
         // Probably an error talking with the service
         completion.setException(e);
      }
   }

   private ConsolidatedEvents handleCollectorAsync() {
      Map<ManagedObjectReference, Exception> errors = new HashMap<ManagedObjectReference, Exception>();

      while (completionEventService.hasNext()) {
         CompletionFuture<Event[], EventHistoryCollector> completionCollectorFuture = completionEventService
               .next();
         EventHistoryCollector collector = completionCollectorFuture.getContext();
         CollectorState state = collectors.get(collector);

         try {
            Event[] events = completionCollectorFuture.get();
            // Each result schedules at most one further readPrev, so each collector has at most
            // one pending read and the loop ends once all states return false.
            if (state.update(events)) {
               // We have more events to read
               CompletionFuture<Event[], EventHistoryCollector> completion = completionEventService
                     .create(collector);
               // The page size is taken after update() so it reflects events already loaded.
               try {
                  collector.readPrev(state.getPageSize(), completion);
               } catch (RuntimeException e) {
                  // Probably an error talking with the service
                  completion.setException(e);
               }
            }
         } catch (InterruptedException e) {
            // Cannot happen since the completionCollectorFuture.next()
            // was executing only if
            // completionCollectorFuture.hasNext() was true
            throw new RuntimeException(e);
         } catch (ExecutionException e) {
            // We need to report this exception to the user as it is a
            // part
            // of the transfer between server and client
            errors.put(collector._getRef(), (Exception) e.getCause());
         }
      }

      ConsolidatedEvents consolidatedEvents = getConsolidatedEvents();

      // Unifying the errors
      consolidatedEvents.errors.putAll(errors);

      // Release remote history collectors
      releaseCollectors();

      return consolidatedEvents;
   }

   /**
    * Failures are only logged so one unreachable server cannot stop the others from being
    * released.
    */
   private void releaseCollectors() {
      // Releasing collectors
      for (EventHistoryCollector collector : collectors.keySet()) {
         try {
            collector.remove();
         } catch (Exception e) {
            _logger.error("Error removing history collector: "
                  + e.getMessage());
            // Unmanaged resource generated ignore the error
         }
      }
      collectors.clear();
   }

   private ConsolidatedEvents getConsolidatedEvents() {
      Map<ManagedObjectReference, List<Event>> events = new HashMap<ManagedObjectReference, List<Event>>();
      Map<ManagedObjectReference, Exception> errors = new HashMap<ManagedObjectReference, Exception>();

      for (Map.Entry<EventHistoryCollector, CollectorState> entry : collectors
            .entrySet()) {
         EventHistoryCollector collector = entry.getKey();
         CollectorState curState = entry.getValue();

         // Collectors that produced no events get no entry in the events map.
         if (!curState.getEvents().isEmpty()) {
            events.put(collector._getRef(), curState.getEvents());
         }

         if (curState.getException() != null) {
            errors.put(collector._getRef(), curState.getException());
         }
      }

      return new ConsolidatedEvents(events, errors);
   }

   /**
    * Strips the name of the given vCenter service from the usernames of the
    * filterSpec that are prefixed with it; other usernames are kept unchanged.
    *
    * @param filterSpec
    *           filterSpec to map
    * @param service
    *           the vCenter service that the mapping be done according to
    * @return EventFilterSpec with mapped usernames
    */
   private EventFilterSpec removeVcNameFromUserList(EventFilterSpec filterSpec,
         VcService service) {

      EventFilterSpec newFilterSpec = filterSpec;

      // Only a non-empty user list is copied and edited, so the caller's shared filter is never
      // modified and is passed unchanged otherwise.
      if (filterSpec.userName != null && filterSpec.userName.userList != null
            && filterSpec.userName.userList.length != 0) {
         // copy the EventFilterSpec through serialization
         newFilterSpec = (EventFilterSpec) ObjectUtil
               .fromByteArray(ObjectUtil.toByteArray(filterSpec));

         // Users are qualified as service name plus backslash; for service name vc1 the entry
         // vc1\admin becomes admin.
         String vcName = VcServiceUtil.getServiceName(service.getServiceGuid())
               + "\\";

         for (int i = 0; i < newFilterSpec.userName.userList.length; i++) {

            String username = newFilterSpec.userName.userList[i];

            if (username.startsWith(vcName)) {
               newFilterSpec.userName.userList[i] =
                     username.substring(vcName.length());
            }
         }
      }

      return newFilterSpec;
   }
}
