// Stand-in for one management server: an in-memory inventory, its events and event description,
// and its performance data, answered through the binding library's managed objects. The set-up
// methods are the public API that the example and the tests fill it with.
package standin.server;

import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vim.ServiceInstanceContent;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.vim.commons.vcservice.VcService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class StandinServer implements VcService {
   static final String NAME = "name";
   static final String PARENT = "parent";

   private final String guid;
   private final String name;
   private final ServiceInstanceContent content = new ServiceInstanceContent();
   private final Map<ManagedObjectReference, Map<String, Object>> inventory = new LinkedHashMap<>();
   private final Map<ManagedObjectReference, ManagedObject> managedObjects = new ConcurrentHashMap<>();
   private int collectorCount;

   final List<Event> events = new ArrayList<>();
   final List<ElementDescription> categories = new ArrayList<>();
   final List<EventDescription.EventDetail> details = new ArrayList<>();
   final Map<String, EventDescription.EventArgDesc[]> argumentDescriptions = new HashMap<>();

   final Map<Integer, PerformanceManager.CounterInfo> counters = new LinkedHashMap<>();
   final Map<ManagedObjectReference, PerformanceManager.ProviderSummary> summaries = new HashMap<>();
   /** Samples by object, interval id and metric id, each series by time in milliseconds. */
   final Map<ManagedObjectReference, Map<Integer, Map<Metric, TreeMap<Long, Long>>>> samples =
         new HashMap<>();

   public StandinServer(String guid, String name) {
      this.guid = guid;
      this.name = name;
      // Only these three references are set in the content; other fields that a real server fills,
      // such as propertyCollector and about, stay null here.
      content.rootFolder = ref("Folder", "group-d1");
      content.eventManager = ref("EventManager", "EventManager");
      content.perfManager = ref("PerformanceManager", "PerfMgr");
      inventory.put(content.rootFolder, new HashMap<>(Map.of(NAME, name)));
      register(new StandinEventManager(this, content.eventManager));
      register(new StandinPerformanceManager(this, content.perfManager));
   }

   @Override
   public String getServiceGuid() {
      return guid;
   }

   @Override
   public ServiceInstanceContent getServiceInstanceContent() {
      return content;
   }

   public String getName() {
      return name;
   }

   public ManagedObjectReference ref(String type, String value) {
      return new ManagedObjectReference(type, value, guid);
   }

   // ---- inventory ----

   /** Adds an inventory object with its name under the given parent. */
   public ManagedObjectReference addObject(String type, String value, String objectName,
         ManagedObjectReference parent) {
      ManagedObjectReference ref = ref(type, value);
      Map<String, Object> properties = new HashMap<>();
      properties.put(NAME, objectName);
      properties.put(PARENT, parent);
      inventory.put(ref, properties);
      return ref;
   }

   /** Sets a property of an inventory object by its path, such as "config.ftInfo". */
   public void setProperty(ManagedObjectReference ref, String path, Object value) {
      properties(ref).put(path, value);
   }

   public Object getProperty(ManagedObjectReference ref, String path) {
      return properties(ref).get(path);
   }

   public boolean contains(ManagedObjectReference ref) {
      return inventory.containsKey(ref);
   }

   private Map<String, Object> properties(ManagedObjectReference ref) {
      Map<String, Object> properties = inventory.get(ref);
      if (properties == null) {
         throw new IllegalArgumentException("No object " + ref + " on server " + name);
      }
      return properties;
   }

   /** True when the object is the ancestor itself or lies below it, directly only if so asked. */
   boolean isUnder(ManagedObjectReference ref, ManagedObjectReference ancestor, boolean directly) {
      if (ref == null || !inventory.containsKey(ref)) {
         return false;
      }
      ManagedObjectReference parent = (ManagedObjectReference) inventory.get(ref).get(PARENT);
      if (ref.equals(ancestor) || ancestor.equals(parent)) {
         return true;
      }
      return !directly && isUnder(parent, ancestor, false);
   }

   // ---- events ----

   public void addEvent(Event event) {
      events.add(event);
   }

   public void addCategory(ElementDescription category) {
      categories.add(category);
   }

   public void addEventDetail(EventDescription.EventDetail detail) {
      details.add(detail);
   }

   public void setArgumentDescription(String eventTypeId, EventDescription.EventArgDesc... arguments) {
      argumentDescriptions.put(eventTypeId, arguments);
   }

   // ---- performance data ----

   public void addCounter(PerformanceManager.CounterInfo counter) {
      counters.put(counter.key, counter);
   }

   public void setProviderSummary(ManagedObjectReference ref, boolean currentSupported,
         boolean summarySupported, Integer refreshRate) {
      PerformanceManager.ProviderSummary summary = new PerformanceManager.ProviderSummary();
      summary.currentSupported = currentSupported;
      summary.summarySupported = summarySupported;
      summary.refreshRate = refreshRate;
      summaries.put(ref, summary);
   }

   public void addSample(ManagedObjectReference ref, int counterId, String instance, int intervalId,
         Calendar time, long value) {
      samples.computeIfAbsent(ref, r -> new HashMap<>())
            .computeIfAbsent(intervalId, i -> new HashMap<>())
            .computeIfAbsent(new Metric(counterId, instance), m -> new TreeMap<>())
            .put(time.getTimeInMillis(), value);
   }

   /** A counter and instance, as the key of a sample series. */
   record Metric(int counterId, String instance) {
   }

   // ---- managed objects ----

   public ManagedObject getManagedObject(ManagedObjectReference ref) {
      ManagedObject object = managedObjects.get(ref);
      if (object == null) {
         throw new IllegalArgumentException("No managed object " + ref + " on server " + name);
      }
      return object;
   }

   synchronized ManagedObjectReference nextCollectorRef() {
      return ref("EventHistoryCollector", "session[" + guid + "]collector-" + (++collectorCount));
   }

   void register(ManagedObject object) {
      managedObjects.put(object._getRef(), object);
   }

   void unregister(ManagedObject object) {
      managedObjects.remove(object._getRef());
   }
}
