/*
 * Checks that MorUtil builds a ManagedObjectReference from a server guid plus a type name, a
 * binding class or "Type:value" text, and writes a reference back as that text. It also rejects
 * malformed text and non-binding classes.
 */
package com.vmware.opsmgmt.client.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.vmware.vim.binding.vim.HostSystem;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import org.junit.Test;

/** Job 13: MorUtil's public calls. */
public class MorUtilTest {

   @Test
   public void buildsReferencesFromTypeNamesBindingsAndText() throws Exception {
      // buildMor takes guid, type, value, while the constructor takes type, value, guid.
      ManagedObjectReference byName = MorUtil.buildMor("g1", "VirtualMachine", "vm-7");
      assertEquals(new ManagedObjectReference("VirtualMachine", "vm-7", "g1"), byName);
      // The binding class HostSystem supplies the type name "HostSystem".
      assertEquals(new ManagedObjectReference("HostSystem", "host-3", "g1"),
            MorUtil.buildMor("g1", HostSystem.class, "host-3"));
      assertEquals(byName, MorUtil.buildMor("g1", "VirtualMachine:vm-7"));
      // The text form leaves out the guid, so it alone cannot rebuild the reference.
      assertEquals("VirtualMachine:vm-7", MorUtil.toURI(byName).toString());
   }

   @Test
   public void refusesMalformedTextAndClassesThatAreNoBinding() {
      // Exactly one colon is accepted; a second colon or none at all is refused.
      assertThrows(IllegalArgumentException.class, () -> MorUtil.buildMor("g1", "VirtualMachine:vm:7"));
      assertThrows(IllegalArgumentException.class, () -> MorUtil.buildMor("g1", "VirtualMachine vm-7"));
      // String is not a binding class, so any RuntimeException is accepted here.
      assertThrows(RuntimeException.class, () -> MorUtil.buildMor("g1", String.class, "x"));
   }
}
