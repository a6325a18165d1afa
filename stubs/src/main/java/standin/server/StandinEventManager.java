// Stand-in for a management server's EventManager: the server's event description, and history
// collectors over its events.
package standin.server;

import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventFilterSpec;
import com.vmware.vim.binding.vim.event.EventManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.core.Future;

class StandinEventManager implements EventManager {
   private final StandinServer server;
   private final ManagedObjectReference ref;

   StandinEventManager(StandinServer server, ManagedObjectReference ref) {
      this.server = server;
      this.ref = ref;
   }

   @Override
   public ManagedObjectReference _getRef() {
      return ref;
   }

   @Override
   public EventDescription getDescription() {
      EventDescription description = new EventDescription();
      // Only category and eventInfo are filled here; enumeratedTypes, which a real server's event
      // description also carries, is left unset.
      description.category = server.categories.toArray(new ElementDescription[0]);
      description.eventInfo = server.details.toArray(new EventDescription.EventDetail[0]);
      return description;
   }

   @Override
   public EventDescription.EventArgDesc[] retrieveArgumentDescription(String eventTypeId) {
      return server.argumentDescriptions.get(eventTypeId);
   }

   @Override
   public void createCollector(EventFilterSpec filter, Future<ManagedObjectReference> result) {
      try {
         StandinEventCollector collector =
               new StandinEventCollector(server, server.nextCollectorRef(), filter);
         server.register(collector);
         result.set(collector._getRef());
      } catch (RuntimeException e) {
         result.setException(e);
      }
   }
}
