// Stand-in for the host's managed object helpers, over the stand-in host's servers.
package com.vmware.vise.vim.commons;

import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Objects;

import standin.host.StandinHost;
import standin.server.StandinServer;

public class ManagedObjectUtil {
   public static final ManagedObjectReference[] EMPTY_MANAGED_OBJECT_ARR = new ManagedObjectReference[0];

   public static ManagedObject getManagedObject(ManagedObjectReference ref) {
      StandinServer server = StandinHost.current().server(ref.getServerGuid());
      if (server == null) {
         throw new IllegalArgumentException("Unknown server of " + ref);
      }
      return server.getManagedObject(ref);
   }

   public static boolean areEqual(ManagedObjectReference first, ManagedObjectReference second) {
      return Objects.equals(first, second);
   }

   public static boolean isRootFolder(ManagedObjectReference ref) {
      StandinServer server = ref == null ? null : StandinHost.current().server(ref.getServerGuid());
      return server != null && ref.equals(server.getServiceInstanceContent().rootFolder);
   }
}
