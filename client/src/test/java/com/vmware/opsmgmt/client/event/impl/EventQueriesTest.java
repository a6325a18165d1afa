/*
 * Sends event queries through the StandinHost data service, in the same form the host sends them.
 * The server holds a host, a VM under it, an event detail for VmPoweredOnEvent, and two events:
 * key 1 powers on that VM, and key 2 removes vm-9, which was never added to the inventory. The
 * helpers fill in a QuerySpec and return the first ResultSet. The tests check ClientEventInfo
 * contents, context-dependent messages, the existing-entity lists and errors from
 * EventClassification.
 */
package com.vmware.opsmgmt.client.event.impl;

import static com.vmware.opsmgmt.client.event.impl.EventProviderTest.eq;
import static com.vmware.opsmgmt.client.event.impl.EventProviderTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vmware.vim.binding.impl.vmodl.TypeNameImpl;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.HostEventArgument;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vim.event.VmRemovedEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.ResultSet;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.StandinHost;
import standin.server.StandinServer;

/** Event queries as the host sends them: context-sensitive messages, names, classification errors. */
public class EventQueriesTest {
   private final StandinServer server = new StandinServer("guid-a", "vc-a");
   private ManagedObjectReference root;
   private ManagedObjectReference host;
   private ManagedObjectReference vm;
   private StandinHost standin;

   @Before
   public void start() {
      root = server.getServiceInstanceContent().rootFolder;
      host = server.addObject("HostSystem", "host-1", "esx1", root);
      // The VM is placed under the host, so both are part of the inventory under root.
      vm = server.addObject("VirtualMachine", "vm-1", "web01", host);
      EventDescription.EventDetail detail = new EventDescription.EventDetail();
      // The detail is keyed by the power-on event's class name, so only event 1 gets these
      // formats.
      detail.key = new TypeNameImpl(VmPoweredOnEvent.class.getName());
      detail.category = "info";
      detail.fullFormat = "{vm.name} on {host.name} is on";
      detail.formatOnHost = "{vm.name} is on";
      server.addEventDetail(detail);
      server.addEvent(event(new VmPoweredOnEvent(), 1, vm));
      // A reference to an object that no addObject call created.
      server.addEvent(event(new VmRemovedEvent(), 2, server.ref("VirtualMachine", "vm-9")));
      standin = new StandinHost(server);
   }

   @After
   public void stop() {
      standin.close();
   }

   private Event event(Event event, int key, ManagedObjectReference eventVm) {
      event.key = key;
      event.createdTime = Calendar.getInstance();
      // Event 2 is created later than event 1, so in newest-first results it comes first.
      event.createdTime.setTimeInMillis(1000L * key);
      event.host = new HostEventArgument("esx1", host);
      event.vm = new VmEventArgument("web01", eventVm);
      return event;
   }

   private ResultSet get(QuerySpec query) {
      // The constraint's target type must equal the property spec's type before the request is
      // sent.
      query.resourceSpec.constraint.targetType = query.resourceSpec.propertySpecs[0].type;
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] { query };
      return standin.getDataService().getData(request).resultSet[0];
   }

   private ResultSet events(ManagedObjectReference context) {
      // Root with full recursion covers both events.
      QuerySpec query = query(10, eq("info.entity", root), eq("info.recursion", "recursion.all"));
      query.resourceSpec.propertySpecs[0].type = "Event";
      query.resourceSpec.propertySpecs[0].propertyNames = new String[] { "info", "contextSensitiveMessage" };
      ParameterSpec parameter = new ParameterSpec();
      parameter.propertyName = "contextObject";
      parameter.parameter = context;
      // The contextObject parameter decides which format the contextSensitiveMessage property
      // uses.
      query.resourceSpec.propertySpecs[0].parameters = new ParameterSpec[] { parameter };
      return get(query);
   }

   @Test
   public void contextSensitiveMessagesFollowTheContextType() {
      ResultSet onHost = events(host);
      // items[1] is event 1, because event 2 is newer and comes first.
      ClientEventInfo poweredOn = (ClientEventInfo) onHost.items[1].properties[0].value;
      assertEquals(1, poweredOn.key);
      assertEquals("web01 on esx1 is on", poweredOn.eventDetail.fullFormat);
      // With a host as context, formatOnHost is used.
      assertEquals("web01 is on", onHost.items[1].properties[1].value);
      // The detail has no VM format, so a VM context falls back to fullFormat, and so does root.
      assertEquals("web01 on esx1 is on", events(vm).items[1].properties[1].value);
      assertEquals("web01 on esx1 is on", events(root).items[1].properties[1].value);
   }

   @Test
   public void dropsRemovedEntitiesFromEveryEvent() {
      // A null context still returns both events.
      ResultSet events = events(null);
      ManagedObjectReference removedVm = server.ref("VirtualMachine", "vm-9");
      for (int i = 0; i < events.items.length; i++) {
         ClientEventInfo info = (ClientEventInfo) events.items[i].properties[0].value;
         // vm-9 is never listed, whichever event mentions it.
         assertFalse(Arrays.asList(info.existingEntities).contains(removedVm));
      }
      ClientEventInfo poweredOn = (ClientEventInfo) events.items[1].properties[0].value;
      // The power-on event lists both its VM and its host as existing entities.
      assertTrue(Arrays.asList(poweredOn.existingEntities).containsAll(Arrays.asList(vm, host)));
      ClientEventInfo removed = (ClientEventInfo) events.items[0].properties[0].value;
      assertEquals("VmRemovedEvent", removed.eventType);
      assertEquals(removedVm, removed.targetEntityMor);
      // The removed event still reports its target reference and name, taken from the event
      // argument.
      assertEquals("web01", removed.targetEntityName);
   }

   @Test
   public void classificationRefusesConstraintsItCannotRead() {
      // One constraint on a property other than objectType, one with a null value, and one with
      // NOT_EQUALS.
      for (PropertyConstraint constraint : new PropertyConstraint[] { eq("type", "HostSystem"),
            eq("objectType", null), notEquals() }) {
         QuerySpec query = query(null, constraint);
         // Used directly as the query's constraint, not inside a composite.
         query.resourceSpec.constraint = constraint;
         query.resourceSpec.propertySpecs[0].type = "EventClassification";
         query.resourceSpec.propertySpecs[0].propertyNames = new String[] { "eventsByObjectType" };
         // The failure comes back in the ResultSet's error field instead of being thrown.
         assertTrue(get(query).error instanceof IllegalArgumentException);
      }
   }

   private static PropertyConstraint notEquals() {
      PropertyConstraint constraint = eq("objectType", "HostSystem");
      constraint.comparator = Comparator.NOT_EQUALS;
      return constraint;
   }
}
