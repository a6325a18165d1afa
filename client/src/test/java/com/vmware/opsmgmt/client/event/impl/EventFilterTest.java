/*
 * Checks how EventFilter reads the constraints of a QuerySpec into its result count, its server
 * guid and an EventFilterSpec. It builds queries with the query and eq helpers shared from
 * EventProviderTest. The tests cover recognised values, fallbacks for unrecognised recursion text,
 * rejection of unknown properties under EQUALS, and the migration-history property name.
 */
package com.vmware.opsmgmt.client.event.impl;

import static com.vmware.opsmgmt.client.event.impl.EventProviderTest.eq;
import static com.vmware.opsmgmt.client.event.impl.EventProviderTest.query;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.vmware.vim.binding.vim.event.EventFilterSpec.RecursionOption;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;

import org.junit.Test;

public class EventFilterTest {

   @Test
   public void readsEachConstraint() {
      // The guid "g1" on this reference is what later appears as filter.serverGuid.
      ManagedObjectReference vm = new ManagedObjectReference("VirtualMachine", "vm-1", "g1");
      EventFilter filter = new EventFilter(query(null, eq("info.entity", vm), eq("info.recursion", "recursion.self"),
            eq("info.userList", new Object[] { "vc\\admin" }), eq("info.systemUser", true),
            eq("info.category", new Object[0]), eq("info.eventChainId", 7)));
      // The query's max result count is null, so the count falls back to the default.
      assertEquals(EventFilter.DEFAULT_MAX_COUNT, filter.count);
      assertEquals("g1", filter.serverGuid);
      assertEquals(vm, filter.eventFilterSpec.entity.entity);
      assertEquals(RecursionOption.self, filter.eventFilterSpec.entity.recursion);
      assertArrayEquals(new String[] { "vc\\admin" }, filter.eventFilterSpec.userName.userList);
      assertTrue(filter.eventFilterSpec.userName.systemUser);
      // An empty category array is turned into null, not kept as an empty array.
      assertNull(filter.eventFilterSpec.category);
      assertEquals(Integer.valueOf(7), filter.eventFilterSpec.eventChainId);

      assertEquals(RecursionOption.children,
            new EventFilter(query(5, eq("info.recursion", "recursion.children"))).eventFilterSpec.entity.recursion);
      // Any recursion text other than the known values maps to `all`.
      assertEquals(RecursionOption.all,
            new EventFilter(query(5, eq("info.recursion", "anything"))).eventFilterSpec.entity.recursion);
      // maxResultsPerSource overrides the query's max result count: 5 becomes 3.
      assertEquals(3, new EventFilter(query(5, eq("info.maxResultsPerSource", 3))).count);
      // A max result count of 0 is kept as 0. Only null falls back to the default.
      assertEquals(0, new EventFilter(query(0)).count);
   }

   @Test
   public void refusesUnknownPropertiesAndIgnoresOtherComparators() {
      assertThrows(IllegalArgumentException.class, () -> new EventFilter(query(5, eq("info.unknown", 1))));
      PropertyConstraint greater = eq("info.unknown", 1);
      greater.comparator = Comparator.GREATER;
      // The same unknown property under GREATER is skipped instead of rejected, so the count stays
      // 5.
      assertEquals(5, new EventFilter(query(5, greater)).count);
   }

   @Test
   public void migrationHistoryAsksForMigrationEventsOnly() {
      QuerySpec query = query(5, eq("info.serverGuid", "g2"));
      // Asks for migrationHistory instead of the default "info" property.
      query.resourceSpec.propertySpecs[0].propertyNames = new String[] { "migrationHistory" };
      EventFilter filter = new EventFilter(query);
      // Restricts the spec to the single VM-migrated event type.
      assertArrayEquals(new String[] { "com.vmware.vc.vm.DstVmMigratedEvent" }, filter.eventFilterSpec.eventTypeId);
      // Here the guid comes from info.serverGuid, not from an entity reference.
      assertEquals("g2", filter.serverGuid);
   }
}
