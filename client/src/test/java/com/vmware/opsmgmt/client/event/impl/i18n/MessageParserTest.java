/*
 * Tests MessageParser. The parser resolves {…} and […] tokens in an event format against the
 * event, and builds a full message, a message that keeps its link tokens, and an argument list.
 * Labels come from the messages registered on a StandinHost created in start, so every parse runs
 * after that registration.
 */
package com.vmware.opsmgmt.client.event.impl.i18n;

import static org.junit.Assert.assertEquals;

import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.HostEventArgument;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.messaging.amf.DataObjectProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.StandinHost;

public class MessageParserTest {
   private StandinHost host;

   @Before
   public void start() {
      host = new StandinHost();
      // This suffix replaces the "\p" ending of the VM name below: "web01\\p" is shown as "web01
      // (primary)".
      host.messages().put("ft.primary.suffix", " (primary)");
      host.messages().put("State.on.label", "Powered on");
      host.messages().put("vm.powerOn.label", "Power on");
   }

   @After
   public void stop() {
      host.close();
   }

   private static MessageParser parse(Event event, String format) {
      // The parser gets both a DataObjectProxy over the event and the event itself.
      MessageParser parser = new MessageParser(new DataObjectProxy(event), event);
      parser.parse(format);
      return parser;
   }

   private static Event vmEvent(Event event) {
      event.vm = new VmEventArgument("web01\\p", new ManagedObjectReference("VirtualMachine", "vm-1", "g"));
      event.host = new HostEventArgument("esx1", new ManagedObjectReference("HostSystem", "host-1", "g"));
      return event;
   }

   @Test
   public void replacesTokensAndKeepsInventoryTokensForLinks() {
      // The "type|" prefix does not appear in the output. {vm.name} and [host.name] are replaced,
      // "{ }" stays as it is, and {datacenter.name} becomes empty because the event has no
      // datacenter.
      MessageParser parser = parse(vmEvent(new Event()), "type|{vm.name} on [host.name] at { } {datacenter.name}");
      assertEquals("web01 (primary) on esx1 at { } ", parser.getFullFormattedMessage());
      // Only the inventory tokens are kept unexpanded, so they can later become links.
      assertEquals("{vm.name} on [host.name] at { } ", parser.getLinkableFormattedMessage());
      assertEquals(2, parser.getArguments().size());
      // Arguments follow the token order: the VM first, then the host with host-1.
      assertEquals("host-1", parser.getArguments().get(1).getMoref().getValue());
   }

   @Test
   public void readsEventExArgumentsEnumLabelsAndExtendedEventData() {
      EventEx ex = (EventEx) vmEvent(new EventEx());
      // The EventEx argument "vm.name" wins over the event's vm field, so the text reads "other".
      ex.arguments = new KeyAnyValue[] { new KeyAnyValue("vm.name", "other"), new KeyAnyValue("state", "on"),
            new KeyAnyValue("mode", "off") };
      // "@enum.State" looks up "State.<value>.label". "on" finds "Powered on", while "off" has no
      // label and is shown wrapped in XXX markers.
      assertEquals("other is Powered on, XXX State.off.label XXX",
            parse(ex, "{vm.name} is {state @enum.State}, {mode @enum.State}").getFullFormattedMessage());

      ExtendedEvent extended = new ExtendedEvent();
      ExtendedEvent.Pair reason = new ExtendedEvent.Pair();
      reason.key = "Reason";
      reason.value = "disk full";
      extended.data = new ExtendedEvent.Pair[] { reason };
      // The lower-case token data.reason finds the pair keyed "Reason".
      assertEquals("Failed: disk full", parse(extended, "Failed: {data.reason}").getFullFormattedMessage());
      // An event without data shows "Not specified".
      assertEquals("Data: Not specified", parse(new ExtendedEvent(), "Data: {data}").getFullFormattedMessage());
   }

   @Test
   public void labelsTaskDescriptions() {
      TaskEvent task = new TaskEvent();
      task.info = new TaskInfo();
      task.info.descriptionId = "vm.powerOn";
      // The description id gets ".label" appended: vm.powerOn.label gives "Power on", and an
      // unknown id shows the XXX marker.
      assertEquals("Task Power on", parse(task, "Task {info.descriptionId}").getFullFormattedMessage());
      task.info.descriptionId = "vm.unknown";
      assertEquals("Task XXX vm.unknown.label XXX", parse(task, "Task {info.descriptionId}").getFullFormattedMessage());
   }
}
