// Stand-in for a management server's EventHistoryCollector: holds the server's events that match
// its filter, newest first, and pages through them.
package standin.server;

import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.EventFilterSpec;
import com.vmware.vim.binding.vim.event.EventHistoryCollector;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.core.Future;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

class StandinEventCollector implements EventHistoryCollector {
   private static final int DEFAULT_PAGE_SIZE = 10;

   private final StandinServer server;
   private final ManagedObjectReference ref;
   private final List<Event> matched = new ArrayList<>();
   private int latestPageSize = DEFAULT_PAGE_SIZE;
   /** How many events, from the newest, lie at or after the read position. */
   private int position;
   private boolean removed;

   StandinEventCollector(StandinServer server, ManagedObjectReference ref, EventFilterSpec filter) {
      this.server = server;
      this.ref = ref;
      // The matching events are gathered only once, here, so an event the server records after
      // this collector is made never shows up in it. vSphere's own history collector differs: it
      // adds new events that match its filter to its latest page.
      for (Event event : server.events) {
         if (matches(event, filter)) {
            matched.add(event);
         }
      }
      matched.sort(Comparator.comparing((Event e) -> e.createdTime).thenComparingInt(e -> e.key)
            .reversed());
      reset();
   }

   @Override
   public ManagedObjectReference _getRef() {
      return ref;
   }

   @Override
   public void setLatestPageSize(int maxCount) {
      checkNotRemoved();
      latestPageSize = maxCount;
   }

   @Override
   public void reset() {
      checkNotRemoved();
      position = Math.min(latestPageSize, matched.size());
   }

   @Override
   public void getLatestPage(Future<Event[]> result) {
      try {
         checkNotRemoved();
         result.set(page(0, latestPageSize));
      } catch (RuntimeException e) {
         result.setException(e);
      }
   }

   @Override
   public void readPrev(int maxCount, Future<Event[]> result) {
      try {
         checkNotRemoved();
         Event[] page = page(position, maxCount);
         position += page.length;
         result.set(page);
      } catch (RuntimeException e) {
         result.setException(e);
      }
   }

   @Override
   public void remove() {
      checkNotRemoved();
      removed = true;
      server.unregister(this);
   }

   private Event[] page(int from, int count) {
      int to = Math.min(matched.size(), from + Math.max(count, 0));
      return matched.subList(Math.min(from, to), to).toArray(new Event[0]);
   }

   private void checkNotRemoved() {
      if (removed) {
         throw new IllegalStateException("The history collector " + ref + " was removed");
      }
   }

   private boolean matches(Event event, EventFilterSpec filter) {
      if (filter.entity != null && filter.entity.entity != null
            && !matchesEntity(event, filter.entity.entity, filter.entity.recursion)) {
         return false;
      }
      if (filter.eventTypeId != null && !Arrays.asList(filter.eventTypeId).contains(typeId(event))
            && !Arrays.asList(filter.eventTypeId).contains(event.getClass().getSimpleName())) {
         return false;
      }
      if (filter.category != null && !Arrays.asList(filter.category).contains(category(event))) {
         return false;
      }
      if (filter.time != null && (filter.time.beginTime != null
            && event.createdTime.before(filter.time.beginTime)
            || filter.time.endTime != null && event.createdTime.after(filter.time.endTime))) {
         return false;
      }
      if (filter.userName != null) {
         boolean systemEvent = event.userName == null || event.userName.isEmpty();
         boolean listed = filter.userName.userList != null
               && Arrays.asList(filter.userName.userList).contains(event.userName);
         if (!(listed || filter.userName.systemUser && systemEvent)) {
            return false;
         }
      }
      return filter.eventChainId == null || filter.eventChainId == event.chainId;
   }

   /** Self: an argument of the event names the entity; children and all: or an object below it. */
   private boolean matchesEntity(Event event, ManagedObjectReference entity,
         EventFilterSpec.RecursionOption recursion) {
      for (ManagedObjectReference argument : arguments(event)) {
         if (entity.equals(argument) || recursion != EventFilterSpec.RecursionOption.self
               && server.isUnder(argument, entity,
                     recursion == EventFilterSpec.RecursionOption.children)) {
            return true;
         }
      }
      return false;
   }

   private static List<ManagedObjectReference> arguments(Event event) {
      List<ManagedObjectReference> arguments = new ArrayList<>(Arrays.asList(
            event.datacenter == null ? null : event.datacenter.datacenter,
            event.computeResource == null ? null : event.computeResource.computeResource,
            event.host == null ? null : event.host.host,
            event.vm == null ? null : event.vm.vm,
            event.ds == null ? null : event.ds.datastore,
            event.net == null ? null : event.net.network,
            event.dvs == null ? null : event.dvs.dvs));
      if (event instanceof TaskEvent && ((TaskEvent) event).info != null) {
         arguments.add(((TaskEvent) event).info.entity);
      }
      arguments.removeIf(Objects::isNull);
      return arguments;
   }

   /** An EventEx's or ExtendedEvent's own type id, else the event's class name. */
   static String typeId(Event event) {
      if (event instanceof EventEx) {
         return ((EventEx) event).eventTypeId;
      }
      if (event instanceof ExtendedEvent) {
         return ((ExtendedEvent) event).eventTypeId;
      }
      return event.getClass().getName();
   }

   /** The category of the event type's detail; for an EventEx without one, its severity. */
   private String category(Event event) {
      String typeId = typeId(event);
      for (EventDescription.EventDetail detail : server.details) {
         String key = detail.key == null ? null : detail.key.getName();
         if (typeId.equals(key) || detail.fullFormat != null
               && detail.fullFormat.startsWith(typeId + "|")) {
            return detail.category;
         }
      }
      return event instanceof EventEx ? ((EventEx) event).severity : null;
   }
}
