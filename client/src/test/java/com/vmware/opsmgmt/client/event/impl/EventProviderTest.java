/*
 * Tests EventProvider.collect across several StandinServers. Server a holds 1,600 power-on events
 * for one VM, and server b holds three. One StandinHost is built over both servers before each
 * test. A result's events map holds each server's events newest first, and its errors map keys
 * each failure by a reference. The static event, query and eq helpers are shared with
 * EventFilterTest and EventQueriesTest.
 */
package com.vmware.opsmgmt.client.event.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vmware.vim.binding.vim.ServiceInstanceContent;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventHistoryCollector;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vim.event.VmPoweredOnEvent;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.ResourceSpec;
import com.vmware.vise.data.query.ResultSpec;
import com.vmware.vise.vim.commons.vcservice.VcService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.StandinHost;
import standin.server.StandinServer;

/** Paging of the history collectors, several servers and their failures. */
public class EventProviderTest {
   private final StandinServer a = new StandinServer("guid-a", "vc-a");
   private final StandinServer b = new StandinServer("guid-b", "vc-b");
   private ManagedObjectReference vm;
   private StandinHost host;

   @Before
   public void start() {
      vm = a.addObject("VirtualMachine", "vm-1", "web01", a.getServiceInstanceContent().rootFolder);
      // Keys 1 to 1600. Even keys belong to "admin" and odd keys to "operator".
      for (int key = 1; key <= 1600; key++) {
         a.addEvent(event(key, vm, key % 2 == 0 ? "admin" : "operator"));
      }
      ManagedObjectReference vmB = b.addObject("VirtualMachine", "vm-1", "db01", b.getServiceInstanceContent().rootFolder);
      for (int key = 1; key <= 3; key++) {
         // Keys 5001 to 5003 keep b's events distinguishable from a's.
         b.addEvent(event(5000 + key, vmB, "admin"));
      }
      host = new StandinHost(a, b);
   }

   @After
   public void stop() {
      host.close();
   }

   static Event event(int key, ManagedObjectReference vm, String user) {
      Event event = new VmPoweredOnEvent();
      event.key = key;
      event.createdTime = Calendar.getInstance();
      // Creation time grows with the key (key × 1,000,000 ms), so newest-first order equals
      // descending key order.
      event.createdTime.setTimeInMillis(1_000_000L * key);
      event.vm = new VmEventArgument("vm", vm);
      event.userName = user;
      return event;
   }

   static QuerySpec query(Integer maxResultCount, Constraint... constraints) {
      QuerySpec query = new QuerySpec();
      query.resultSpec = new ResultSpec();
      query.resultSpec.maxResultCount = maxResultCount;
      query.resourceSpec = new ResourceSpec();
      CompositeConstraint composite = new CompositeConstraint();
      // Every constraint is nested in one composite, which EventFilter reads one by one.
      composite.nestedConstraints = constraints;
      query.resourceSpec.constraint = composite;
      PropertySpec properties = new PropertySpec();
      properties.propertyNames = new String[] { "info" };
      query.resourceSpec.propertySpecs = new PropertySpec[] { properties };
      return query;
   }

   static PropertyConstraint eq(String property, Object value) {
      PropertyConstraint constraint = new PropertyConstraint();
      constraint.propertyName = property;
      constraint.comparator = Comparator.EQUALS;
      constraint.comparableValue = value;
      return constraint;
   }

   private EventProvider.ConsolidatedEvents collect(List<VcService> services, QuerySpec query) {
      return new EventProvider(services, new EventFilter(query)).collect();
   }

   private static List<Integer> keys(EventProvider.ConsolidatedEvents result) {
      List<Integer> keys = new ArrayList<>();
      // Flattens the events of all servers in the map's iteration order.
      result.events.values().forEach(events -> events.forEach(event -> keys.add(event.key)));
      return keys;
   }

   @Test
   public void skipsToTheRequestedPageAndReadsPastTheLargestPage() {
      // Page 2 of size 2 skips the 2 × 2 = 4 newest events (1600 to 1597), leaving 1596 and 1595.
      assertEquals(List.of(1596, 1595), keys(collect(List.of(a), query(2, eq("info.entity", vm),
            eq("info.currentPage", 2)))));
      // 1500 events newest first run from key 1600 down to key 1600 − 1499 = 101.
      List<Integer> many = keys(collect(List.of(a), query(1500)));
      assertEquals(1500, many.size());
      assertEquals(Integer.valueOf(1600), many.get(0));
      assertEquals(Integer.valueOf(101), many.get(1499));
      // A per-source limit of −1 returns all 1600 events, whatever the max result count.
      assertEquals(1600, keys(collect(List.of(a), query(EventFilter.DEFAULT_MAX_COUNT, eq("info.maxResultsPerSource", -1))))
            .size());
   }

   @Test
   public void allResultsFromALaterPageIsAnError() {
      // Asking for every result while also asking for a page after the first yields no events and
      // an IllegalArgumentException in errors.
      EventProvider.ConsolidatedEvents result = collect(List.of(a),
            query(10, eq("info.maxResultsPerSource", -1), eq("info.currentPage", 1)));
      assertTrue(result.events.isEmpty());
      assertTrue(result.errors.values().iterator().next() instanceof IllegalArgumentException);
   }

   @Test
   public void everyServerAnswersAndAFailingOneIsReported() {
      VcService broken = new VcService() {
         @Override
         public String getServiceGuid() {
            return "guid-x";
         }

         @Override
         public ServiceInstanceContent getServiceInstanceContent() {
            throw new IllegalStateException("server down");
         }
      };
      // Two events from each of the two servers, so the limit of 2 applies per server.
      assertEquals(4, keys(collect(List.of(a, b), query(2))).size());
      // Users are named with their server's name; each server is asked for its own users only.
      EventProvider.ConsolidatedEvents result = collect(List.of(a, b, broken),
            query(2, eq("info.userList", new String[] { "vc-b\\admin" })));
      // Only b has a user matching "vc-b\\admin", and its two newest events are 5003 and 5002.
      assertEquals(List.of(5003, 5002), keys(result));
      // The failing server is reported under a Folder "group-d1" reference that carries its guid,
      // and its exception message is kept.
      assertEquals("server down", result.errors.get(new ManagedObjectReference("Folder", "group-d1", "guid-x"))
            .getMessage());

      // A server whose collector fails on reading older events: reported, and every collector released.
      StandinServer flaky = new StandinServer("guid-c", "vc-c") {
         @Override
         public ManagedObject getManagedObject(ManagedObjectReference ref) {
            ManagedObject object = super.getManagedObject(ref);
            if (!(object instanceof EventHistoryCollector)) {
               return object;
            }
            // Wraps every EventHistoryCollector so that readPrev fails and every other call is
            // forwarded to the real collector.
            return (ManagedObject) Proxy.newProxyInstance(getClass().getClassLoader(),
                  new Class<?>[] { EventHistoryCollector.class }, (proxy, method, args) -> {
                     if (method.getName().equals("readPrev")) {
                        throw new IllegalStateException("connection lost");
                     }
                     return method.invoke(object, args);
                  });
         }
      };
      ManagedObjectReference vmC = flaky.addObject("VirtualMachine", "vm-1", "app01",
            flaky.getServiceInstanceContent().rootFolder);
      for (int key = 1; key <= 3; key++) {
         flaky.addEvent(event(7000 + key, vmC, "admin"));
      }
      // Closed first so that only one StandinHost exists, then rebuilt over the flaky server and
      // b.
      host.close();
      host = new StandinHost(flaky, b);
      result = collect(List.of(flaky, b), query(2, eq("info.currentPage", 1)));
      // b's page 1 of size 2 skips 5003 and 5002, leaving 5001. The flaky server adds no events.
      assertEquals(List.of(5001), keys(result));
      ManagedObjectReference failed = result.errors.keySet().iterator().next();
      assertEquals("connection lost", result.errors.get(failed).getMessage());
      // The failed reference no longer resolves on the flaky server, which shows its collector was
      // released after the failure.
      assertThrows(IllegalArgumentException.class, () -> flaky.getManagedObject(failed));
   }
}
