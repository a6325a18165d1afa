/*
 * Runs one JUnit test per data job against a freshly built World, StandinHost and Example, in that
 * order, and closes the host after each test. Each test sends a query or a property request
 * through Example (events, get, property or stats), then checks the keys, order and field values
 * that come back. Tests that need extra data, as job5MigrationHistory does, add it to the world
 * before querying. job10PerformanceCounters also builds collectors directly on the host's data
 * service.
 */
package example;

import static example.Example.and;
import static example.Example.eq;
import static example.Example.query;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vmware.opsmgmt.client.advperfcharts.ChartTypes;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.opsmgmt.client.advperfcharts.util.PerformanceMetricIdInfoCollector;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.TotalFTPerformanceCounter;
import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.opsmgmt.client.event.ExportEvent;
import com.vmware.vim.binding.vim.PerformanceManager;
import com.vmware.vim.binding.vim.PerformanceManager.MetricId;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.HostConnectionLostEvent;
import com.vmware.vim.binding.vim.event.HostNoRedundantManagementNetworkEvent;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vim.event.VmPoweredOffEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vim.event.VmRemovedEvent;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.core.model.monitor.IssueInfo;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.StandinHost;

/** One test per job, each sent through the stand-in host's data service to the loaded plug-in. */
public class JobsTest {
   /**
    * Rebuilt by start before every test, so events one test adds to the world are never seen by
    * another test.
    */
   private World world;
   /**
    * Owns the data service that Example queries, and that job10PerformanceCounters wraps; it must
    * be closed in stop.
    */
   private StandinHost host;
   private Example example;

   /**
    * The host is made from world.a and world.b and its messages are filled before Example takes
    * the host's data service, so Example always queries this test's host.
    */
   @Before
   public void start() {
      world = new World();
      host = new StandinHost(world.a, world.b);
      World.fillMessages(host.messages());
      example = new Example(world, host.getDataService());
   }

   @After
   public void stop() {
      host.close();
   }

   /**
    * Reads the key of the ClientEventInfo held in each item's first property, keeping item order
    * so tests can assert ordering; an item whose first property is not a ClientEventInfo makes the
    * cast throw.
    */
   private static List<Integer> keys(ResultSet events) {
      return Arrays.stream(events.items).map(item -> ((ClientEventInfo) item.properties[0].value).key)
            .collect(Collectors.toList());
   }

   /**
    * Asks for up to 10 events on the datacenter and everything below it and gets nine, in the
    * order listed (102 comes before 103). Item 6 is key 101, the power-on of web01. Its third
    * property and item 5's second property hold the extra strings checked below. The second query
    * filters by a category array and returns only warning event 203.
    */
   @Test
   public void job1EventList() {
      ResultSet events = example.events(and(eq("info.entity", world.dc), eq("info.recursion", "recursion.all")), 10);
      assertNull(events.error);
      assertEquals(List.of(107, 106, 105, 104, 102, 103, 101, 109, 108), keys(events));
      ResultItem poweredOn = events.items[6];
      ClientEventInfo info = (ClientEventInfo) poweredOn.properties[0].value;
      assertEquals("vim.event.VmPoweredOnEvent", info.eventTypeId);
      assertEquals("info", info.categoryKey);
      assertEquals("web01", info.targetEntityName);
      assertEquals("Virtual machine web01 on esx1 in DC1 is powered on", info.eventDetail.fullFormat);
      assertEquals("Powered on on esx1", poweredOn.properties[2].value);
      assertEquals("Power On virtual machine", events.items[5].properties[1].value);
      assertEquals("dvSwitch1", ((ClientEventInfo) events.items[1].properties[0].value).targetEntityName);
      ResultSet warnings = example.events(eq("info.category", new String[] { "warning" }), 10);
      assertEquals(List.of(203), keys(warnings));
      assertEquals("warning", ((ClientEventInfo) warnings.items[0].properties[0].value).categoryKey);
   }

   /**
    * With recursion.self on appB and a migration history of app then appB, one list carries 202
    * and 201 first, then 109 and 108.
    */
   @Test
   public void job2EventsAcrossMigrationHistory() {
      ResultSet events = example.events(and(eq("info.entity", world.appB), eq("info.recursion", "recursion.self"),
            eq("info.maxResultsPerSource", 10), eq("migrationHistoryList", new Object[] { world.app, world.appB }),
            eq("requestingPrevPage", false)), 10);
      assertEquals(List.of(202, 201, 109, 108), keys(events));
   }

   /**
    * entityExportEvents returns a single item whose first property is the whole ExportEvent array,
    * hence items[0].properties[0]; the limit of 20 is above the nine events expected.
    */
   private ExportEvent[] export() {
      ResultSet export = example.get(query("Event", and(eq("info.entity", world.dc),
            eq("info.recursion", "recursion.all")), "entityExportEvents"), null, 20);
      assertNull(export.error);
      return (ExportEvent[]) export.items[0].properties[0].value;
   }

   /**
    * The same datacenter scope as job1 gives nine ExportEvent objects; index 0 is matched by
    * simple class name, and index 2 is the not-responding host event in category error.
    */
   @Test
   public void job3EventExport() {
      ExportEvent[] events = export();
      assertEquals(9, events.length);
      assertEquals(VmRemovedEvent.class.getSimpleName(), events[0].eventTypeId);
      assertEquals("error", events[2].category);
      assertEquals("Host esx1 in DC1 is not responding", events[2].fullFormattedMessage);
   }

   /**
    * Writes exported event 2 with AMF3 and reads it back as an untyped map. The read side expects
    * category Error, capitalised unlike job3's error, and no eventTypeId, so the AMF form differs
    * from the Java fields.
    */
   @Test
   public void job4ExportedEventsOverAmf() throws Exception {
      ExportEvent event = export()[2];
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      Amf3Output out = new Amf3Output(SerializationContext.getSerializationContext());
      out.setOutputStream(bytes);
      out.writeObject(event);
      out.flush();
      // With instantiateTypes false, Amf3Input yields an ASObject instead of rebuilding a Java
      // class, which lets the test see the raw wire properties.
      SerializationContext context = SerializationContext.getSerializationContext();
      context.instantiateTypes = false;
      Amf3Input in = new Amf3Input(context);
      in.setInputStream(new ByteArrayInputStream(bytes.toByteArray()));
      ASObject read = (ASObject) in.readObject();
      assertEquals("Error", read.get("category"));
      assertNull(read.get("eventTypeId"));
      assertEquals("Host esx1 in DC1 is not responding", read.get("fullFormattedMessage"));
   }

   /**
    * Adds two migrated events for appB to world.b, one with no arguments and one whose oldMoRef
    * lacks the type:server:value form. The migrationHistory query on guid-b must still hold
    * exactly one entry, world.app.
    */
   @Test
   public void job5MigrationHistory() {
      // A migrated-in event with no arguments, and one whose old reference is not type:server:value.
      EventEx bare = new EventEx();
      EventEx unparsed = new EventEx();
      unparsed.arguments = new KeyAnyValue[] { new KeyAnyValue("oldMoRef", "VirtualMachine:vm-4") };
      // Both events get the same type, time and vm, so they differ only in their arguments.
      for (EventEx event : new EventEx[] { bare, unparsed }) {
         event.eventTypeId = World.MIGRATED_EVENT;
         event.createdTime = world.time(-80);
         event.vm = new VmEventArgument("app01", world.appB);
         world.b.addEvent(event);
      }
      ResultSet history = example.get(query("Event", and(eq("info.entity", world.appB),
            eq("info.recursion", "recursion.self"), eq("info.serverGuid", "guid-b")), "migrationHistory"), null, 10);
      assertEquals(1, history.items.length);
      assertEquals(world.app, history.items[0].properties[0].value);
   }

   /**
    * An empty Constraint asks for the full map from event class name to object types, where
    * VmPoweredOnEvent maps only to VirtualMachine. The HostSystem filter returns event class names
    * that include HostConnectionLostEvent but not VmPoweredOnEvent.
    */
   @Test
   public void job6EventClassification() {
      Constraint all = new Constraint();
      ResultSet allEvents = example.get(query("EventClassification", all, "allEvents"), null, null);
      assertEquals(Set.of("VirtualMachine"),
            ((Map<?, ?>) allEvents.items[0].properties[0].value).get(VmPoweredOnEvent.class.getName()));
      ResultSet byType = example.get(query("EventClassification", eq("objectType", "HostSystem"),
            "eventsByObjectType"), null, null);
      Set<?> hostEvents = (Set<?>) byType.items[0].properties[0].value;
      assertTrue(hostEvents.contains(HostConnectionLostEvent.class.getName()));
      assertFalse(hostEvents.contains(VmPoweredOnEvent.class.getName()));
   }

   /**
    * For world.web with parameter VirtualMachine, exactly three event types are available. Lookup
    * by ids returns them in the order asked: index 0 is VmPoweredOffEvent with one argument, and
    * index 1 is World.BACKUP_EVENT with its own text and the Information summary. For world.host,
    * the no-redundant-network event's first argument is named host, and its category key is
    * warning.
    */
   @Test
   public void job7EventDescriptions() throws Exception {
      EventDetailDescription[] available = (EventDetailDescription[]) example.property(world.web,
            "availableEventDescriptions", "VirtualMachine");
      assertEquals(Set.of(VmPoweredOnEvent.class.getName(), VmPoweredOffEvent.class.getName(),
            VmRemovedEvent.class.getName()),
            Arrays.stream(available).map(d -> d.eventTypeId).collect(Collectors.toSet()));
      EventDetailDescription[] byIds = (EventDetailDescription[]) example.property(world.web,
            "eventDescriptionByIds", new String[] { VmPoweredOffEvent.class.getName(), World.BACKUP_EVENT });
      assertEquals(1, byIds[0].eventArguments.length);
      assertEquals("Backup completed", byIds[1].eventDescription);
      assertEquals("Information", byIds[1].categoryDescription.summary);
      EventDetailDescription[] one = (EventDetailDescription[]) example.property(world.host,
            "eventDescriptionByIds", new String[] { HostNoRedundantManagementNetworkEvent.class.getName() });
      assertEquals("host", one[0].eventArguments[0].name);
      assertEquals("warning", one[0].categoryDescription.key);
   }

   /**
    * clientConfigIssue takes a null parameter and returns world.host's single issue as a
    * ClientEventInfo.
    */
   @Test
   public void job8ClientConfigIssues() throws Exception {
      ClientEventInfo[] issues = (ClientEventInfo[]) example.property(world.host, "clientConfigIssue", null);
      assertEquals(1, issues.length);
      assertEquals("Host esx1 in DC1 has no management network redundancy", issues[0].eventDetail.fullFormat);
      assertEquals("esx1", issues[0].targetEntityName);
   }

   /**
    * The same host issue through the ConfigIssue query comes back as an IssueInfo with a shorter
    * description than job8's full format, tied to world.host.
    */
   @Test
   public void job9ConfigIssues() {
      ResultSet issues = example.get(query("ConfigIssue", eq("entity", world.host), "issueInfo"), null, null);
      assertEquals(1, issues.items.length);
      IssueInfo info = (IssueInfo) issues.items[0].properties[0].value;
      assertEquals("Configuration issue", info.typeDisplayName);
      assertEquals("This host has no management network redundancy", info.description);
      assertEquals(world.host, info.entity);
   }

   /**
    * An empty spec lists web01's counters in a fixed order: cpu realtime and historical, disk per
    * LUN, mem, sys, then the (secondary) cpu pair and the Total pair last; counter 4, sys, has
    * unit Days.
    */
   @Test
   public void job10PerformanceCounters() throws Exception {
      PerformanceCounter[] counters = (PerformanceCounter[]) example.property(world.web,
            "availablePerformanceCounters", new PerformanceInfoQuerySpec());
      List<String> names = Arrays.stream(counters).map(c -> c.interval + " " + c.groupId + " " + c.relatedDeviceName)
            .collect(Collectors.toList());
      assertEquals(List.of("REALTIME cpu web01", "HISTORICAL_STATS cpu web01",
            "HISTORICAL_STATS disk Local disk (" + World.LUN + ")", "HISTORICAL_STATS mem web01",
            "HISTORICAL_STATS sys web01", "REALTIME cpu web01 (secondary)", "HISTORICAL_STATS cpu web01 (secondary)",
            "REALTIME cpu Total", "HISTORICAL_STATS cpu Total"), names);
      assertEquals("Days", counters[4].statsUnitName);
      // A collector for another VM, built while this one is being built, keeps to its own names.
      PerformanceManager perfManager = (PerformanceManager) world.a.getManagedObject(
            world.a.getServiceInstanceContent().perfManager);
      MetricId[] cpu = { new MetricId(World.CPU_USAGE, "") };
      DataService dataService = host.getDataService();
      // A one-element array lets the lambda flip the flag, so a collector for world.db is built
      // only on the first request, while the web01 collector's own request is under way. The
      // assertion then checks that the outer collector still names web01.
      boolean[] interleaved = { false };
      DataService interleaving = request -> {
         if (!interleaved[0]) {
            interleaved[0] = true;
            new PerformanceMetricIdInfoCollector(world.db, perfManager, dataService, cpu,
                  PerformanceMetricTimeIntervals.HISTORICAL_STATS);
         }
         return dataService.getData(request);
      };
      assertEquals("web01", new PerformanceMetricIdInfoCollector(world.web, perfManager, interleaving, cpu,
            PerformanceMetricTimeIntervals.HISTORICAL_STATS).getPerformanceCounters().get(0).relatedDeviceName);
   }

   /**
    * Always asks world.web; job12StackedPerVmStats queries world.host itself instead.
    */
   private PerformanceCounterStats[] stats(PerformanceInfoQuerySpec spec) throws Exception {
      return (PerformanceCounterStats[]) example.property(world.web, "queriedPerformanceStats", spec);
   }

   /**
    * Realtime memory for web01 gives no series. LAST_DAY gives 288 samples, one per 5 minutes over
    * 24 hours: index 287 is 40.0, index 276 is 40.11 and index 275 is -1. The FT request asks for
    * cpu on device "" and on the total id, and its secondary list adds a third series. The Total
    * series' sample 4 is 20.01 + 5.01 = 25.02, and its sample 5 is -1.
    */
   @Test
   public void job11PerformanceStats() throws Exception {
      PerformanceCounterStats[] realtime = stats(example.stats(PerformanceMetricTimeIntervals.REALTIME,
            World.MEM_USAGE, ""));
      assertEquals(0, realtime.length);
      PerformanceCounterStats[] day = stats(example.stats(PerformanceMetricTimeIntervals.LAST_DAY, World.MEM_USAGE, ""));
      PerformanceMetricStatValue[] values = day[0].statistics;
      assertEquals(288, values.length);
      assertEquals(40.0f, values[287].value, 0.001);
      assertEquals(40.11f, values[276].value, 0.001);
      assertEquals(-1f, values[275].value, 0);

      PerformanceInfoQuerySpec ft = example.stats(PerformanceMetricTimeIntervals.REALTIME, World.CPU_USAGE, "",
            TotalFTPerformanceCounter.TOTAL_DEVICE_ID);
      ft.relatedToSecFtVmDeviceIds = List.of("");
      PerformanceCounterStats[] withTotal = stats(ft);
      assertEquals(3, withTotal.length);
      PerformanceCounterStats total = withTotal[2];
      assertEquals(TotalFTPerformanceCounter.TOTAL_DEVICE_ID, total.performanceCounter.relatedDeviceId);
      assertEquals(-1f, total.statistics[5].value, 0);
      assertEquals(20.01f + 5.01f, total.statistics[4].value, 0.001);
   }

   /**
    * Instance * with STACKED_GRAPH_PER_VM on world.host returns esx1 first, then web01 twice, then
    * db01. db01's newest of 288 samples is 35.0.
    */
   @Test
   public void job12StackedPerVmStats() throws Exception {
      PerformanceInfoQuerySpec spec = example.stats(PerformanceMetricTimeIntervals.LAST_DAY, World.CPU_USAGE, "*");
      spec.chartType = ChartTypes.STACKED_GRAPH_PER_VM;
      PerformanceCounterStats[] stats = (PerformanceCounterStats[]) example.property(world.host,
            "queriedPerformanceStats", spec);
      assertArrayEquals(new String[] { "esx1", "web01", "web01", "db01" },
            Arrays.stream(stats).map(s -> s.performanceCounter.relatedDeviceName).toArray());
      assertEquals(35.0f, stats[3].statistics[287].value, 0.001);
   }
}
