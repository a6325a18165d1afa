/*
 * The constructor fills servers a and b in a fixed order: objects with their parent links, then
 * properties that refer to those objects, then event descriptions on both servers, then events,
 * counters and samples. Event and sample times are all measured from now, taken once at
 * construction, through time and samples, so they line up with one another. Example reads the
 * public references and constants to build its queries, while fillMessages fills a separate
 * catalog map for the host.
 */
package example;

import com.vmware.vim.binding.impl.vmodl.TypeNameImpl;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.PerformanceManager.CounterInfo;
import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.binding.vim.VirtualMachine;
import com.vmware.vim.binding.vim.event.DatacenterEventArgument;
import com.vmware.vim.binding.vim.event.DvsEventArgument;
import com.vmware.vim.binding.vim.event.DvsPortConnectedEvent;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.HostConnectionLostEvent;
import com.vmware.vim.binding.vim.event.HostEventArgument;
import com.vmware.vim.binding.vim.event.HostNoRedundantManagementNetworkEvent;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vim.event.VmPoweredOffEvent;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vim.event.VmRemovedEvent;
import com.vmware.vim.binding.vim.host.PlugStoreTopology;
import com.vmware.vim.binding.vim.host.ScsiLun;
import com.vmware.vim.binding.vim.host.StorageDeviceInfo;
import com.vmware.vim.binding.vim.vm.FaultToleranceConfigInfo;
import com.vmware.vim.binding.vim.vm.FaultTolerancePrimaryConfigInfo;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;
import java.util.Map;

import standin.server.StandinServer;

/**
 * A small world on two stand-in servers: a datacenter with a cluster, a host, VMs (one an FT
 * primary with its secondary), a distributed switch and a datastore; events of several kinds; a VM
 * that migrated from the first server to the second; a configuration issue; counters and samples.
 */
public class World {
   /**
    * Counter keys shared by counter, samples and Example's stats specs; each must match a key
    * registered in addPerformanceData.
    */
   public static final int CPU_USAGE = 2;
   public static final int MEM_USAGE = 24;
   public static final int UPTIME = 100;
   public static final int RESCPU = 200;
   public static final int DISK_USED = 300;
   public static final int DISK_READ = 301;
   /**
    * Seconds between realtime samples, used both as the realtime interval in samples and as each
    * provider's refresh rate.
    */
   public static final int REFRESH_RATE = 20;
   /**
    * Canonical name of the single LUN in storage, and also the device id of the disk-read samples
    * and of Example's disk query.
    */
   public static final String LUN = "naa.6000";
   /**
    * Custom EventEx type ids; their details are keyed by EventEx's class name, with the id placed
    * before the "|" at the start of fullFormat.
    */
   public static final String BACKUP_EVENT = "com.example.backup.Completed";
   public static final String MIGRATED_EVENT = "com.vmware.vc.vm.DstVmMigratedEvent";

   /**
    * Both servers reuse ids such as datacenter-1 and host-1, so those objects are told apart only
    * by the server each is added to.
    */
   public final StandinServer a = new StandinServer("guid-a", "vc-a");
   public final StandinServer b = new StandinServer("guid-b", "vc-b");
   /**
    * Taken once; time and samples both count from it, so events and samples stay consistent with
    * each other however long construction takes.
    */
   public final long now = System.currentTimeMillis();

   public final ManagedObjectReference dc, cluster, host, web, webSecondary, db, app, dvs, removedVm;
   public final ManagedObjectReference dcB, hostB, appB;

   public World() {
      // Each addObject call names type, id, display name and parent reference, so a parent is
      // added before its children: datacenter, then cluster, then host, then VMs.
      dc = a.addObject("Datacenter", "datacenter-1", "DC1", a.getServiceInstanceContent().rootFolder);
      cluster = a.addObject("ClusterComputeResource", "domain-c1", "Cluster1", dc);
      host = a.addObject("HostSystem", "host-1", "esx1", cluster);
      web = a.addObject("VirtualMachine", "vm-1", "web01", host);
      // web01's secondary shares its display name but has its own id, vm-2.
      webSecondary = a.addObject("VirtualMachine", "vm-2", "web01", host);
      db = a.addObject("VirtualMachine", "vm-3", "db01", host);
      app = a.addObject("VirtualMachine", "vm-4", "app01", host);
      dvs = a.addObject("VmwareDistributedVirtualSwitch", "dvs-1", "dvSwitch1", dc);
      // Only a reference is built here, with no object added; the VmRemovedEvent is the only thing
      // that points to it.
      removedVm = a.ref("VirtualMachine", "vm-9");
      dcB = b.addObject("Datacenter", "datacenter-1", "DC2", b.getServiceInstanceContent().rootFolder);
      hostB = b.addObject("HostSystem", "host-1", "esx2", dcB);
      appB = b.addObject("VirtualMachine", "vm-10", "app01", hostB);
      for (ManagedObjectReference vm : new ManagedObjectReference[] { web, webSecondary, db, app }) {
         a.setProperty(vm, "host", host);
      }
      b.setProperty(appB, "host", hostB);
      // Role 1 marks the primary, which lists webSecondary, and role 2 the secondary; both are
      // running, db is notConfigured, and app gets no FT state at all.
      FaultTolerancePrimaryConfigInfo primary = new FaultTolerancePrimaryConfigInfo();
      primary.role = 1;
      primary.secondaries = new ManagedObjectReference[] { webSecondary };
      FaultToleranceConfigInfo secondary = new FaultToleranceConfigInfo();
      secondary.role = 2;
      a.setProperty(web, "config.ftInfo", primary);
      a.setProperty(webSecondary, "config.ftInfo", secondary);
      a.setProperty(web, "runtime.faultToleranceState", VirtualMachine.FaultToleranceState.running);
      a.setProperty(webSecondary, "runtime.faultToleranceState", VirtualMachine.FaultToleranceState.running);
      a.setProperty(db, "runtime.faultToleranceState", VirtualMachine.FaultToleranceState.notConfigured);
      a.setProperty(host, "storageDeviceInfo", storage());
      a.setProperty(host, "configIssue", new Event[] { configIssue() });

      // Both servers get the same categories, event details and argument descriptions.
      for (StandinServer server : new StandinServer[] { a, b }) {
         describeEvents(server);
      }
      addEvents();
      addPerformanceData();
   }

   /** The host's message catalog for server types. */
   public static void fillMessages(Map<String, String> messages) {
      // Keys are the simple class name plus ".category", except BACKUP_EVENT, which uses its full
      // id; the task label key matches the descriptionId of task event 103.
      messages.put("VmPoweredOnEvent.category", "Information");
      messages.put("VmPoweredOffEvent.category", "Information");
      messages.put("HostConnectionLostEvent.category", "Error");
      messages.put("VmRemovedEvent.category", "Information");
      messages.put("DvsPortConnectedEvent.category", "Information");
      messages.put("TaskEvent.category", "Information");
      messages.put(BACKUP_EVENT + ".category", "Information");
      messages.put("VirtualMachine.powerOn.label", "Power On virtual machine");
      messages.put("ft.secondary.suffix", " (secondary)");
      messages.put("ft.primary.suffix", " (primary)");
   }

   /**
    * One LUN reached by one path, whose adapter, channel, target and LUN numbers match its name
    * vmhba1:C0:T0:L0.
    */
   private StorageDeviceInfo storage() {
      ScsiLun lun = new ScsiLun();
      lun.canonicalName = LUN;
      lun.deviceName = "Local disk (" + LUN + ")";
      PlugStoreTopology.Path path = new PlugStoreTopology.Path();
      path.name = "vmhba1:C0:T0:L0";
      path.adapter = "vmhba1";
      path.channelNumber = 0;
      path.targetNumber = 0;
      path.lunNumber = 0;
      StorageDeviceInfo info = new StorageDeviceInfo();
      info.scsiLun = new ScsiLun[] { lun };
      info.plugStoreTopology = new PlugStoreTopology();
      info.plugStoreTopology.path = new PlugStoreTopology.Path[] { path };
      return info;
   }

   /**
    * Key 900 and a time two hours back set this apart from the listed events; it is stored in the
    * host's configIssue property rather than added with addEvent.
    */
   private Event configIssue() {
      Event issue = new HostNoRedundantManagementNetworkEvent();
      issue.key = 900;
      issue.createdTime = time(-120);
      issue.host = new HostEventArgument("esx1", host);
      issue.datacenter = new DatacenterEventArgument("DC1", dc);
      issue.fullFormattedMessage = "Host esx1 has no management network redundancy";
      return issue;
   }

   /**
    * The three category keys are the values that each detail's category field names; only three
    * types get argument descriptions, and only the backup detail gets a description.
    */
   private static void describeEvents(StandinServer server) {
      server.addCategory(new ElementDescription("info", "Info", "Information"));
      server.addCategory(new ElementDescription("warning", "Warning", "Warning"));
      server.addCategory(new ElementDescription("error", "Error", "Error"));
      detail(server, VmPoweredOnEvent.class, "info", "Virtual machine {vm.name} on {host.name} in {datacenter.name} is powered on",
            "Powered on on {host.name}", "{vm.name} is powered on");
      detail(server, VmPoweredOffEvent.class, "info", "Virtual machine {vm.name} on {host.name} in {datacenter.name} is powered off",
            null, "{vm.name} is powered off");
      detail(server, HostConnectionLostEvent.class, "error", "Host {host.name} in {datacenter.name} is not responding",
            null, "Host is not responding");
      detail(server, VmRemovedEvent.class, "info", "Removed {vm.name} on {host.name} from {datacenter.name}", null, null);
      detail(server, DvsPortConnectedEvent.class, "info", "A port was connected in {dvs.name}", null, null);
      detail(server, TaskEvent.class, "info", "Task: {info.descriptionId}", null, null);
      detail(server, HostNoRedundantManagementNetworkEvent.class, "warning",
            "Host {host.name} in {datacenter.name} has no management network redundancy", null,
            "This host has no management network redundancy");
      EventDescription.EventDetail backup = detail(server, EventEx.class, "info",
            BACKUP_EVENT + "|Backup of {vm.name} completed in {seconds} seconds", null, null);
      backup.description = "Backup completed";
      detail(server, EventEx.class, "info", MIGRATED_EVENT + "|Virtual machine {vm.name} was migrated in", null, null);
      server.setArgumentDescription(VmPoweredOnEvent.class.getName(),
            new EventDescription.EventArgDesc("vm", "vim.event.VmEventArgument"),
            new EventDescription.EventArgDesc("host", "vim.event.HostEventArgument"));
      server.setArgumentDescription(VmPoweredOffEvent.class.getName(),
            new EventDescription.EventArgDesc("vm", "vim.event.VmEventArgument"));
      server.setArgumentDescription(HostNoRedundantManagementNetworkEvent.class.getName(),
            new EventDescription.EventArgDesc("host", "vim.event.HostEventArgument"));
   }

   /**
    * Keys the detail by the class's full name, so both EventEx details share one key and differ
    * only in the id before "|"; a null leaves the VM or host format unset. The detail is returned
    * so that a caller can set more fields on it.
    */
   private static EventDescription.EventDetail detail(StandinServer server, Class<?> type, String category,
         String fullFormat, String formatOnVm, String formatOnHost) {
      EventDescription.EventDetail detail = new EventDescription.EventDetail();
      detail.key = new TypeNameImpl(type.getName());
      detail.category = category;
      detail.fullFormat = fullFormat;
      detail.formatOnVm = formatOnVm;
      detail.formatOnHost = formatOnHost;
      server.addEventDetail(detail);
      return detail;
   }

   /**
    * Keys 101 to 109 go to the first server and 201 to 203 to the second; each chainId equals its
    * key, so Example's chain 101 matches only web01's power-on. Minutes are negative, meaning
    * before now.
    */
   private void addEvents() {
      a.addEvent(vmEvent(new VmPoweredOnEvent(), 101, -50, "admin", web, "web01"));
      a.addEvent(vmEvent(new VmPoweredOffEvent(), 102, -40, "operator", db, "db01"));
      TaskEvent task = new TaskEvent();
      task.info = new TaskInfo();
      task.info.descriptionId = "VirtualMachine.powerOn";
      task.info.entity = web;
      task.info.entityName = "web01";
      // The task shares web01 and the -50 minute time with event 101.
      a.addEvent(vmEvent(task, 103, -50, "admin", web, "web01"));
      EventEx backup = new EventEx();
      backup.eventTypeId = BACKUP_EVENT;
      backup.severity = "info";
      backup.arguments = new KeyAnyValue[] { new KeyAnyValue("seconds", "42") };
      // The backup event is the one with a null user, and its seconds argument of 42 fills
      // {seconds} in its format.
      a.addEvent(vmEvent(backup, 104, -30, null, db, "db01"));
      a.addEvent(hostEvent(new HostConnectionLostEvent(), 105, -20, host, "esx1", dc, "DC1",
            "Host esx1 in DC1 is not responding"));
      // The port event carries no VM, host or user name of the VM kind, only the switch and the
      // datacenter.
      Event port = new DvsPortConnectedEvent();
      port.key = 106;
      port.chainId = 106;
      port.createdTime = time(-10);
      port.userName = "admin";
      port.dvs = new DvsEventArgument("dvSwitch1", a.ref("DistributedVirtualSwitch", "dvs-1"));
      port.datacenter = new DatacenterEventArgument("DC1", dc);
      port.fullFormattedMessage = "A port was connected in dvSwitch1";
      a.addEvent(port);
      a.addEvent(vmEvent(new VmRemovedEvent(), 107, -5, "admin", removedVm, "old01"));
      // app01's older history on the first server, 300 and 200 minutes back, comes before its
      // migration event at -100 on the second.
      a.addEvent(vmEvent(new VmPoweredOnEvent(), 108, -300, "admin", app, "app01"));
      a.addEvent(vmEvent(new VmPoweredOffEvent(), 109, -200, "admin", app, "app01"));

      EventEx migrated = new EventEx();
      migrated.eventTypeId = MIGRATED_EVENT;
      migrated.severity = "info";
      // oldMoRef and newMoRef are type:guid:id strings for vm-4 on guid-a and vm-10 on guid-b, the
      // same objects as app and appB.
      migrated.arguments = new KeyAnyValue[] {
            new KeyAnyValue("oldMoRef", "vim.VirtualMachine:guid-a:vm-4"),
            new KeyAnyValue("newMoRef", "vim.VirtualMachine:guid-b:vm-10") };
      b.addEvent(vmEventOn(migrated, 201, -100, "admin", appB, "app01", hostB, "esx2", dcB, "DC2"));
      b.addEvent(vmEventOn(new VmPoweredOnEvent(), 202, -90, "admin", appB, "app01", hostB, "esx2", dcB, "DC2"));
      b.addEvent(hostEvent(new HostNoRedundantManagementNetworkEvent(), 203, -60, hostB, "esx2", dcB, "DC2",
            "Host esx2 in DC2 has no management network redundancy"));
   }

   /**
    * Like vmEventOn but with no VM and no user, and with the message passed in rather than built.
    */
   private Event hostEvent(Event event, int key, int minutes, ManagedObjectReference onHost, String hostName,
         ManagedObjectReference inDc, String dcName, String message) {
      event.key = key;
      event.chainId = key;
      event.createdTime = time(minutes);
      event.host = new HostEventArgument(hostName, onHost);
      event.datacenter = new DatacenterEventArgument(dcName, inDc);
      event.fullFormattedMessage = message;
      return event;
   }

   /**
    * Puts the event on esx1 in DC1 on the first server.
    */
   private Event vmEvent(Event event, int key, int minutes, String user, ManagedObjectReference vm, String vmName) {
      return vmEventOn(event, key, minutes, user, vm, vmName, host, "esx1", dc, "DC1");
   }

   /**
    * The message is built from the class's simple name, e.g. "VmPoweredOnEvent on web01", so both
    * EventEx events read "EventEx on …" whatever their type id.
    */
   private Event vmEventOn(Event event, int key, int minutes, String user, ManagedObjectReference vm,
         String vmName, ManagedObjectReference onHost, String hostName, ManagedObjectReference inDc, String dcName) {
      event.key = key;
      event.chainId = key;
      event.createdTime = time(minutes);
      event.userName = user;
      event.vm = new VmEventArgument(vmName, vm);
      event.host = new HostEventArgument(hostName, onHost);
      event.datacenter = new DatacenterEventArgument(dcName, inDc);
      event.fullFormattedMessage = event.getClass().getSimpleName() + " on " + vmName;
      return event;
   }

   /**
    * Counts minutes from now, negative meaning earlier: -45 gives now minus 2,700,000 ms. Each
    * call returns a new Calendar.
    */
   public Calendar time(long minutes) {
      Calendar time = Calendar.getInstance();
      time.setTimeInMillis(now + minutes * 60_000);
      return time;
   }

   private void addPerformanceData() {
      // Each counter is registered on both servers, while samples go to the first server only.
      counter(CPU_USAGE, "cpu", "CPU", "usage", "Usage", "percent", "Percent");
      counter(MEM_USAGE, "mem", "Memory", "usage", "Usage", "percent", "Percent");
      counter(UPTIME, "sys", "System", "uptime", "Uptime", "second", "Seconds");
      counter(RESCPU, "rescpu", "Resource CPU", "actav1", "Active (1 min average)", "percent", "Percent");
      counter(DISK_USED, "disk", "Disk", "used", "Used", "kiloBytes", "KB");
      counter(DISK_READ, "disk", "Disk", "read", "Read rate", "kiloBytesPerSecond", "KBps");
      // Only these four objects get a provider summary with refresh rate 20; app gets none.
      for (ManagedObjectReference entity : new ManagedObjectReference[] { host, web, webSecondary, db }) {
         a.setProviderSummary(entity, true, true, REFRESH_RATE);
      }
      // Realtime: the last six 20-second samples; the secondary misses the newest one.
      samples(host, CPU_USAGE, "", REFRESH_RATE, 6, 1000, 0);
      samples(web, CPU_USAGE, "", REFRESH_RATE, 6, 2000, 0);
      // skipNewest 1 with count 5 adds indexes 1 to 4, so the secondary has four realtime samples
      // against six for the others.
      samples(webSecondary, CPU_USAGE, "", REFRESH_RATE, 5, 500, 1);
      samples(db, CPU_USAGE, "", REFRESH_RATE, 6, 3000, 0);
      samples(web, RESCPU, "", REFRESH_RATE, 3, 10, 0);
      // Five-minute samples for the last hour; the oldest hours of the day are holes.
      samples(host, CPU_USAGE, "", 300, 12, 1500, 0);
      samples(web, CPU_USAGE, "", 300, 12, 2500, 0);
      // skipNewest 2 with count 12 leaves indexes 2 to 11, ten five-minute samples.
      samples(webSecondary, CPU_USAGE, "", 300, 12, 700, 2);
      samples(db, CPU_USAGE, "", 300, 12, 3500, 0);
      samples(web, MEM_USAGE, "", 300, 12, 4000, 0);
      samples(web, UPTIME, "", 300, 12, 172800, 0);
      samples(web, DISK_USED, "", 300, 3, 100, 0);
      samples(web, DISK_READ, LUN, 300, 12, 64, 0);
      // Half-hour, two-hour and daily samples exist only for the host's CPU: 48 × 30 minutes is
      // one day, 84 × 2 hours one week, 30 × 1 day a month.
      samples(host, CPU_USAGE, "", 1800, 48, 1600, 0);
      samples(host, CPU_USAGE, "", 7200, 84, 1700, 0);
      samples(host, CPU_USAGE, "", 86400, 30, 1800, 0);
   }

   /**
    * The same CounterInfo goes to both servers; the label serves as both label and summary, and
    * every counter is an average-rollup rate.
    */
   private void counter(int key, String group, String groupLabel, String name, String label, String unit,
         String unitLabel) {
      CounterInfo counter = new CounterInfo();
      counter.key = key;
      counter.groupInfo = new ElementDescription(group, groupLabel, groupLabel);
      counter.nameInfo = new ElementDescription(name, label, label);
      counter.unitInfo = new ElementDescription(unit, unitLabel, unitLabel);
      counter.rollupType = CounterInfo.RollupType.average;
      counter.statsType = CounterInfo.StatsType.rate;
      a.addCounter(counter);
      b.addCounter(counter);
   }

   /** Samples at whole multiples of the interval, newest first back in time; skips the newest few. */
   private void samples(ManagedObjectReference entity, int counter, String instance, int interval, int count,
         long base, int skipNewest) {
      long step = interval * 1000L;
      long newest = now / step * step;
      for (int i = skipNewest; i < count; i++) {
         Calendar time = Calendar.getInstance();
         time.setTimeInMillis(newest - i * step);
         a.addSample(entity, counter, instance, interval, time, base + i);
      }
   }
}
