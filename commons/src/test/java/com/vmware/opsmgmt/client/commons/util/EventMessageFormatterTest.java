/*
 * Checks which text EventMessageFormatter.getFullMessage returns. ExtendedEvents, and events
 * without a detail, use the server's fullFormattedMessage. Other events use the detail format for
 * the context object's type, or fullFormat when that type has no format or the context is
 * unrelated. The detail helper fills only fullFormat, formatOnVm and formatOnHost, and the event
 * helper ties one VM and one datastore to the event.
 */
package com.vmware.opsmgmt.client.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.vmware.vim.binding.vim.event.DatastoreEventArgument;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import org.junit.Test;

public class EventMessageFormatterTest {
   private static final ManagedObjectReference VM = new ManagedObjectReference("VirtualMachine", "vm-1", "g1");
   private static final ManagedObjectReference DS = new ManagedObjectReference("Datastore", "ds-1", "g1");

   private static EventDescription.EventDetail detail() {
      EventDescription.EventDetail detail = new EventDescription.EventDetail();
      detail.fullFormat = "full";
      detail.formatOnVm = "on vm";
      detail.formatOnHost = "on host";
      return detail;
   }

   private static Event event() {
      Event event = new Event();
      event.fullFormattedMessage = "server text";
      event.vm = new VmEventArgument("web01", VM);
      event.ds = new DatastoreEventArgument("ds1", DS);
      return event;
   }

   @Test
   public void extendedEventsAndEventsWithoutDetailUseTheServerText() {
      ExtendedEvent extended = new ExtendedEvent();
      extended.fullFormattedMessage = "extended text";
      // An ExtendedEvent ignores the detail even when one is given.
      assertEquals("extended text", new EventMessageFormatter(extended, detail(), VM).getFullMessage());
      assertEquals("server text", new EventMessageFormatter(event(), null, VM).getFullMessage());
      // No server message and no detail give an empty string, not null.
      assertEquals("", new EventMessageFormatter(new Event(), null, null).getFullMessage());
   }

   @Test
   public void contextPicksItsFormatAndFallsBackToTheFullFormat() {
      // The context equals the event's VM, guid included, so formatOnVm is used.
      assertEquals("on vm", new EventMessageFormatter(event(), detail(), VM).getFullMessage());
      ManagedObjectReference otherServerVm = new ManagedObjectReference("VirtualMachine", "vm-1", "g2");
      // Same type and id but a different guid is not the event's VM, so fullFormat is used.
      assertEquals("full", new EventMessageFormatter(event(), detail(), otherServerVm).getFullMessage());
      assertEquals("full", new EventMessageFormatter(event(), detail(), null).getFullMessage());
      // A null context and a folder both fall back to fullFormat.
      assertEquals("full", new EventMessageFormatter(event(), detail(),
            new ManagedObjectReference("Folder", "group-d1", "g1")).getFullMessage());
      // A datastore goes datacenter, compute resource, host, then VM.
      assertEquals("on host", new EventMessageFormatter(event(), detail(), DS).getFullMessage());
      // An Alarm context is rejected outright instead of falling back.
      assertThrows(IllegalArgumentException.class, () -> new EventMessageFormatter(event(), detail(),
            new ManagedObjectReference("Alarm", "alarm-1", "g1")).getFullMessage());
   }
}
