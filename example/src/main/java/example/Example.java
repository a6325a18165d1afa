/*
 * Every job builds a QuerySpec through query, with eq and and building the constraint trees, and
 * sends it through get, which attaches an optional ParameterSpec and a result cap and returns the
 * first ResultSet of the response. property narrows this to one parameterised property of one
 * object and throws the result's error, whereas check only prints it so that partial results still
 * show. Job 4 reads the exported array that job 3 stores in a field, so job 3 must have run first
 * on the same Example; main arranges that when only job 4 is asked for.
 */
package example;

import com.vmware.opsmgmt.client.advperfcharts.ChartTypes;
import com.vmware.opsmgmt.client.advperfcharts.CustomDateTimeUnits;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounterStats;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceInfoQuerySpec;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricStatValue;
import com.vmware.opsmgmt.client.advperfcharts.PerformanceMetricTimeIntervals;
import com.vmware.opsmgmt.client.advperfcharts.util.builder.TotalFTPerformanceCounter;
import com.vmware.opsmgmt.client.commons.util.MorUtil;
import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.opsmgmt.client.event.ExportEvent;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.HostSystem;
import com.vmware.vim.binding.vim.event.HostNoRedundantManagementNetworkEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOffEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.core.model.monitor.IssueInfo;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.Conjoiner;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.data.query.ObjectIdentityConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.QueryUtil;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.ResultSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

import standin.host.StandinHost;

/**
 * Does the host's part: sets up two stand-in servers, starts the stand-in host with the plug-in,
 * sends each job's request through the data service and prints what comes back. An optional
 * argument runs one job by number.
 */
public class Example {
   /**
    * Job numbers are one-based positions in this array: main prints the name at index job - 1, and
    * the cases in run must follow the same order.
    */
   private static final String[] JOBS = { "event list", "events across a VM's migration history",
         "event export", "exported events over AMF", "migration history", "event classification",
         "event descriptions", "client config issues", "config issues", "performance counters",
         "performance stats", "stacked per-VM stats", "moref helpers" };

   private final World world;
   private final DataService dataService;
   /**
    * Only job 3 sets this and only job 4 reads it; it stays null until job 3 has run on this
    * instance.
    */
   private ExportEvent[] exported;

   public Example(World world, DataService dataService) {
      this.world = world;
      this.dataService = dataService;
   }

   public static void main(String[] args) throws Exception {
      // 0 runs every job; a number outside 1 to 13 runs none, and an argument that is not a number
      // makes parseInt throw NumberFormatException.
      int only = args.length > 0 ? Integer.parseInt(args[0]) : 0;
      World world = new World();
      // The host is closed after the last job, and also when a job throws and ends the loop early;
      // its message catalog is filled before the first query is sent.
      try (StandinHost host = new StandinHost(world.a, world.b)) {
         World.fillMessages(host.messages());
         Example example = new Example(world, host.getDataService());
         for (int job = 1; job <= JOBS.length; job++) {
            // Asking for job 4 also runs job 3, which comes earlier in the loop and fills
            // exported; with argument 4, headers for both jobs 3 and 4 print.
            if (only == 0 || only == job || only == 4 && job == 3) {
               System.out.println("== Job " + job + ": " + JOBS[job - 1]);
               example.run(job);
            }
         }
      }
   }

   private void run(int job) throws Exception {
      switch (job) {
      case 1:
         // Constraints are joined with AND and each query is capped at 10 items; an array value
         // such as the category list goes in whole as one comparable value, not as separate
         // constraints.
         printEvents("events of DC1 and below", events(and(eq("info.entity", world.dc),
               eq("info.recursion", "recursion.all")), 10));
         printEvents("warnings and errors on both servers",
               events(eq("info.category", new String[] { "warning", "error" }), 10));
         printEvents("by vc-a\\operator or the system", events(and(eq("info.entity", world.dc),
               eq("info.userList", new String[] { "vc-a\\operator" }), eq("info.systemUser", true)), 10));
         // The title says page 2 while currentPage is 1, and the count of 2 is the page size;
         // beginTime is 45 minutes before World.now and is passed as a Date, like endTime.
         printEvents("last 45 minutes, page 2 of 2 per page", events(and(eq("info.entity", world.dc),
               eq("beginTime", world.time(-45).getTime()), eq("endTime", new Date()),
               eq("info.currentPage", 1)), 2));
         printEvents("chain 101 on vc-a", events(and(eq("info.eventChainId", 101),
               eq("info.serverGuid", "guid-a")), 10));
         break;
      case 2:
         // Starts from app01's reference on the second server and passes both its earlier and its
         // current reference in migrationHistoryList; recursion.self keeps the query to the VM
         // itself, and maxResultsPerSource caps each source at 10.
         printEvents("app01 on vc-b, then its history on vc-a", events(and(eq("info.entity", world.appB),
               eq("info.recursion", "recursion.self"), eq("info.maxResultsPerSource", 10),
               eq("migrationHistoryList", new Object[] { world.app, world.appB }),
               eq("requestingPrevPage", false)), 10));
         break;
      case 3:
         // entityExportEvents carries the matching events as one ExportEvent array in the first
         // property of the first item, so at least one item must come back; maxResultCount is 20
         // and there is no ParameterSpec.
         ResultSet export = get(query("Event", and(eq("info.entity", world.dc),
               eq("info.recursion", "recursion.all")), "entityExportEvents"), null, 20);
         check(export);
         exported = (ExportEvent[]) export.items[0].properties[0].value;
         System.out.println("  " + exported.length + " events exported");
         for (ExportEvent event : exported) {
            System.out.printf("  %tF %<tT | %-8s | %-22s | %s%n", event.createdTime, event.category,
                  event.eventTypeId, event.fullFormattedMessage);
         }
         break;
      case 4:
         // Writes the exported array as AMF3 into memory; flush pushes buffered output into bytes
         // before toByteArray reads them.
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         Amf3Output out = new Amf3Output(SerializationContext.getSerializationContext());
         out.setOutputStream(bytes);
         out.writeObject(exported);
         out.flush();
         SerializationContext context = SerializationContext.getSerializationContext();
         // With instantiateTypes off, each event is read back as a Map of its fields rather than
         // as an ExportEvent, which is why the loop below looks the fields up by name.
         context.instantiateTypes = false;
         Amf3Input in = new Amf3Input(context);
         in.setInputStream(new ByteArrayInputStream(bytes.toByteArray()));
         Object[] read = (Object[]) in.readObject();
         System.out.println("  " + read.length + " events in " + bytes.size() + " AMF bytes, read back:");
         for (Object object : read) {
            Map<?, ?> event = (Map<?, ?>) object;
            System.out.println("    category " + event.get("category") + ", type id " + event.get("eventTypeId")
                  + ", " + event.get("fullFormattedMessage"));
         }
         break;
      case 5:
         // Asks the second server, guid-b, for app01's migrationHistory; each returned item holds
         // one earlier identity in its first property.
         ResultSet history = get(query("Event", and(eq("info.entity", world.appB),
               eq("info.recursion", "recursion.self"), eq("info.serverGuid", "guid-b")), "migrationHistory"),
               null, 10);
         check(history);
         for (ResultItem item : history.items) {
            System.out.println("  app01 was before " + item.properties[0].value);
         }
         break;
      case 6:
         // A bare Constraint with only targetType set matches by type; query keeps this targetType
         // because it is already set.
         Constraint all = new Constraint();
         all.targetType = "EventClassification";
         ResultSet classification = get(query("EventClassification", all, "allEvents"), null, null);
         check(classification);
         // allEvents is read as a Map keyed by full event class name, and eventsByObjectType as a
         // Set of which only the size is printed.
         Map<?, ?> allEvents = (Map<?, ?>) classification.items[0].properties[0].value;
         System.out.println("  " + allEvents.size() + " event types classified; "
               + VmPoweredOnEvent.class.getSimpleName() + " is about "
               + allEvents.get(VmPoweredOnEvent.class.getName()));
         ResultSet byType = get(query("EventClassification", eq("objectType", "HostSystem"), "eventsByObjectType"),
               null, null);
         check(byType);
         System.out.println("  " + ((Set<?>) byType.items[0].properties[0].value).size() + " event types about hosts");
         break;
      case 7:
         // The parameter is the type name VirtualMachine; a description may carry no arguments, so
         // a null eventArguments counts as 0.
         EventDetailDescription[] available = (EventDetailDescription[]) property(world.web,
               "availableEventDescriptions", "VirtualMachine");
         System.out.println("  " + available.length + " event types described for VMs:");
         for (EventDetailDescription description : available) {
            System.out.println("    " + description.eventTypeId + " (" + category(description) + ", "
                  + (description.eventArguments == null ? 0 : description.eventArguments.length) + " arguments)");
         }
         // eventArguments is streamed without a null check, so this relies on the host returning
         // argument descriptions for this type; World gives it one, host.
         EventDetailDescription[] one = (EventDetailDescription[]) property(world.host, "eventDescriptionByIds",
               new String[] { HostNoRedundantManagementNetworkEvent.class.getName() });
         System.out.println("  by one id: " + one[0].eventTypeId + " (" + category(one[0]) + "), arguments "
               + Arrays.stream(one[0].eventArguments).map(argument -> argument.name + ": " + argument.type)
                     .collect(Collectors.toList()));
         // Mixes two built-in types with the custom EventEx id BACKUP_EVENT; here a null argument
         // array prints as null rather than 0.
         EventDetailDescription[] byIds = (EventDetailDescription[]) property(world.web, "eventDescriptionByIds",
               new String[] { VmPoweredOnEvent.class.getName(), VmPoweredOffEvent.class.getName(),
                     World.BACKUP_EVENT });
         for (EventDetailDescription description : byIds) {
            System.out.println("  by id: " + description.eventTypeId + " - " + description.eventDescription
                  + ", category " + category(description) + ", arguments "
                  + (description.eventArguments == null ? null : description.eventArguments.length));
         }
         break;
      case 8:
         // clientConfigIssue takes no parameter; each issue prints its full format beside its
         // format as seen on the host.
         ClientEventInfo[] issues = (ClientEventInfo[]) property(world.host, "clientConfigIssue", null);
         for (ClientEventInfo issue : issues) {
            System.out.println("  " + issue.eventTypeId + " on " + issue.targetEntityName + ": "
                  + issue.eventDetail.fullFormat + " / on the host: " + issue.eventDetail.formatOnHost);
         }
         break;
      case 9:
         // ConfigIssue items are filtered by entity; each carries an IssueInfo, and resourceObject
         // names the object the item belongs to.
         ResultSet configIssues = get(query("ConfigIssue", eq("entity", world.host), "issueInfo"), null, null);
         check(configIssues);
         for (ResultItem item : configIssues.items) {
            IssueInfo info = (IssueInfo) item.properties[0].value;
            System.out.println("  " + item.resourceObject + ": " + info.typeDisplayName + " - " + info.description);
         }
         break;
      case 10:
         // The parameter is a PerformanceInfoQuerySpec with no fields set; each counter prints as
         // one row of fixed-width columns.
         PerformanceCounter[] counters = (PerformanceCounter[]) property(world.web,
               "availablePerformanceCounters", new PerformanceInfoQuerySpec());
         System.out.println("  " + counters.length + " counters for web01:");
         for (PerformanceCounter counter : counters) {
            System.out.printf("    %-16s %-10s %-22s %-12s %s%n", counter.interval, counter.groupId, counter.name,
                  counter.statsUnitName, counter.relatedDeviceName);
         }
         break;
      case 11:
         // The empty device id is the one World uses for whole-entity samples; the host's CPU is
         // asked for at each of these fixed intervals in turn.
         for (PerformanceMetricTimeIntervals interval : new PerformanceMetricTimeIntervals[] {
               PerformanceMetricTimeIntervals.REALTIME, PerformanceMetricTimeIntervals.LAST_DAY,
               PerformanceMetricTimeIntervals.LAST_WEEK, PerformanceMetricTimeIntervals.LAST_MONTH,
               PerformanceMetricTimeIntervals.LAST_YEAR, PerformanceMetricTimeIntervals.LAST_VALUE }) {
            printStats("host CPU, " + interval, world.host, stats(interval, World.CPU_USAGE, ""));
         }
         // A CUSTOM period is given either as a count of units, one HOUR here, or below as
         // explicit start and end dates 20 minutes apart on the LUN device.
         PerformanceInfoQuerySpec custom = stats(PerformanceMetricTimeIntervals.CUSTOM, World.UPTIME, "");
         custom.customPeriodUnits = CustomDateTimeUnits.HOUR;
         custom.customPeriodUnitsCount = 1;
         printStats("web01 uptime, last hour", world.web, custom);
         custom = stats(PerformanceMetricTimeIntervals.CUSTOM, World.DISK_READ, World.LUN);
         custom.startDate = world.time(-20).getTime();
         custom.endDate = new Date();
         printStats("web01 disk read, last 20 minutes", world.web, custom);
         // The device list is the empty id plus TOTAL_DEVICE_ID, and relatedToSecFtVmDeviceIds
         // names the empty id for the secondary, matching the three parts named in the title.
         PerformanceInfoQuerySpec ft = stats(PerformanceMetricTimeIntervals.REALTIME, World.CPU_USAGE, "",
               TotalFTPerformanceCounter.TOTAL_DEVICE_ID);
         ft.relatedToSecFtVmDeviceIds = List.of("");
         printStats("web01 CPU with its FT secondary and total", world.web, ft);
         break;
      case 12:
         // Device id * together with STACKED_GRAPH_PER_VM is asked over the last day on the host,
         // which the title reads as the host plus each VM.
         PerformanceInfoQuerySpec stacked = stats(PerformanceMetricTimeIntervals.LAST_DAY, World.CPU_USAGE, "*");
         stacked.chartType = ChartTypes.STACKED_GRAPH_PER_VM;
         printStats("esx1 CPU, host and each VM", world.host, stacked);
         break;
      case 13:
         // buildMor is called with the server guid and either a binding class and id or one
         // Type:id string.
         ManagedObjectReference ref = MorUtil.buildMor("guid-a", HostSystem.class, "host-1");
         System.out.println("  from the binding class: " + ref + ", as URI " + MorUtil.toURI(ref));
         System.out.println("  from text: " + MorUtil.buildMor("guid-a", "VirtualMachine:vm-1"));
         try {
            // Only IllegalArgumentException is caught, so the job ends normally after printing it;
            // if this call returns instead, nothing prints.
            MorUtil.buildMor("guid-a", "not a reference");
         } catch (IllegalArgumentException e) {
            System.out.println("  refused: " + e.getMessage());
         }
         break;
      default:
         // main's loop stays within 1 to JOBS.length, so this is reached only when a name is added
         // to JOBS without a matching case.
         throw new IllegalArgumentException("No job " + job);
      }
   }

   /**
    * Joins key, label and summary with " / ", or returns null when the description has no
    * category, which then prints as null.
    */
   private static String category(EventDetailDescription description) {
      ElementDescription category = description.categoryDescription;
      return category == null ? null : category.key + " / " + category.label + " / " + category.summary;
   }

   /**
    * Every event query sends web01 as the contextObject parameter and asks for info, taskInfoName
    * and contextSensitiveMessage in that order, which printEvents reads by index 0, 1 and 2; count
    * becomes maxResultCount, and errors are printed rather than thrown.
    */
   ResultSet events(Constraint constraint, int count) {
      ParameterSpec context = new ParameterSpec();
      context.propertyName = "contextObject";
      context.parameter = world.web;
      ResultSet events = get(query("Event", constraint, "info", "taskInfoName", "contextSensitiveMessage"),
            context, count);
      check(events);
      return events;
   }

   private static void printEvents(String title, ResultSet events) {
      // The header prints totalMatchedObjectCount, while the loop prints only the items that were
      // returned.
      System.out.println("  " + title + ": " + events.totalMatchedObjectCount + " events");
      for (ResultItem item : events.items) {
         ClientEventInfo info = (ClientEventInfo) item.properties[0].value;
         System.out.printf("    %d %-7s %-34s %-9s| %s | task: %s | on web01: %s%n", info.key, info.categoryKey,
               info.eventTypeId, info.targetEntityName, info.eventDetail.fullFormat, item.properties[1].value,
               item.properties[2].value);
      }
   }

   /**
    * Builds a spec for one counter; each device argument becomes one relatedDeviceIds entry, so
    * stats(i, c, "") asks for the empty id only, and stats(i, c) would give an empty list.
    */
   PerformanceInfoQuerySpec stats(PerformanceMetricTimeIntervals interval, int counterId,
         String... devices) {
      PerformanceInfoQuerySpec spec = new PerformanceInfoQuerySpec();
      spec.interval = interval;
      spec.counterIds = List.of(counterId);
      spec.relatedDeviceIds = Arrays.asList(devices);
      return spec;
   }

   private void printStats(String title, ManagedObjectReference entity, PerformanceInfoQuerySpec spec)
         throws Exception {
      // Counts samples whose value is -1 as missing and prints the last three as
      // hour:minute=value; Math.max keeps the start at 0, so 12 samples print indexes 9 to 11 and
      // 2 samples print both.
      PerformanceCounterStats[] stats = (PerformanceCounterStats[]) property(entity, "queriedPerformanceStats", spec);
      System.out.println("  " + title + ": " + stats.length + " series");
      for (PerformanceCounterStats series : stats) {
         StringBuilder values = new StringBuilder();
         int missing = 0;
         for (PerformanceMetricStatValue value : series.statistics) {
            missing += value.value == -1 ? 1 : 0;
         }
         PerformanceMetricStatValue[] last = Arrays.copyOfRange(series.statistics,
               Math.max(0, series.statistics.length - 3), series.statistics.length);
         for (PerformanceMetricStatValue value : last) {
            values.append(String.format(" %tR=%s", value.timestamp, value.value));
         }
         System.out.printf("    %-20s %s: %d samples (%d missing), last:%s%n", series.performanceCounter.relatedDeviceName,
               series.performanceCounter.statsUnitName, series.statistics.length, missing, values);
      }
   }

   /**
    * Queries one object by identity for one property, passing parameter under that property's
    * name; unlike check, an error here is thrown, and the value comes from the first property of
    * the first item, so at least one item must come back.
    */
   Object property(ManagedObjectReference entity, String property, Object parameter) throws Exception {
      ObjectIdentityConstraint constraint = new ObjectIdentityConstraint();
      constraint.target = entity;
      ParameterSpec spec = new ParameterSpec();
      spec.propertyName = property;
      spec.parameter = parameter;
      ResultSet result = get(query(entity.getType(), constraint, property), spec, null);
      if (result.error != null) {
         throw result.error;
      }
      return result.items[0].properties[0].value;
   }

   /**
    * Sets targetType from type only when the constraint has none and is not an
    * ObjectIdentityConstraint, so a preset type as in job 6 is kept; then sets the first property
    * spec's type to type and names the query, e.g. Event[info, taskInfoName,
    * contextSensitiveMessage].
    */
   static QuerySpec query(String type, Constraint constraint, String... properties) {
      if (constraint.targetType == null && !(constraint instanceof ObjectIdentityConstraint)) {
         constraint.targetType = type;
      }
      QuerySpec query = QueryUtil.buildQuerySpec(constraint, properties);
      query.resourceSpec.propertySpecs[0].type = type;
      query.name = type + Arrays.toString(properties);
      return query;
   }

   /**
    * Changes the query in place: the first property spec gets zero or one parameters and a new
    * ResultSpec replaces any earlier one, leaving maxResultCount null when count is null. Each
    * request carries one query, and only the first ResultSet is returned.
    */
   ResultSet get(QuerySpec query, ParameterSpec parameter, Integer count) {
      PropertySpec propertySpec = query.resourceSpec.propertySpecs[0];
      propertySpec.parameters = parameter == null ? new ParameterSpec[0] : new ParameterSpec[] { parameter };
      query.resultSpec = new ResultSpec();
      query.resultSpec.maxResultCount = count;
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] { query };
      return dataService.getData(request).resultSet[0];
   }

   /**
    * Prints the error's message and carries on, so items that did come back are still printed.
    */
   private static void check(ResultSet result) {
      if (result.error != null) {
         System.out.println("  partial error: " + result.error.getMessage());
      }
   }

   /**
    * Always EQUALS; arrays, Booleans, Dates and references pass through unchanged as the
    * comparable value.
    */
   static PropertyConstraint eq(String property, Object value) {
      PropertyConstraint constraint = new PropertyConstraint();
      constraint.propertyName = property;
      constraint.comparator = Comparator.EQUALS;
      constraint.comparableValue = value;
      return constraint;
   }

   /**
    * The varargs array itself becomes nestedConstraints, all joined by AND.
    */
   static CompositeConstraint and(Constraint... constraints) {
      CompositeConstraint composite = new CompositeConstraint();
      composite.conjoiner = Conjoiner.AND;
      composite.nestedConstraints = constraints;
      return composite;
   }
}
