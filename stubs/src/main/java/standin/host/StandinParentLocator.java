// Stand-in for the host's ManagedEntityParentLocator: every object known to its server is shown
// under itself, with its own name; an unknown one gets an error.
package standin.host;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vise.core.model.OperationResult;
import com.vmware.vsphere.client.mixed.ManagedEntityParentLocator;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandinServer;

class StandinParentLocator implements ManagedEntityParentLocator {
   private final StandinHost host;

   StandinParentLocator(StandinHost host) {
      this.host = host;
   }

   @Override
   public Map<ManagedObjectReference, OperationResult> locateCustomParents(
         ManagedObjectReference[] entities) {
      Map<ManagedObjectReference, OperationResult> parents = new HashMap<>();
      for (ManagedObjectReference entity : entities) {
         if (entity == null) {
            continue;
         }
         StandinServer server = host.server(entity.getServerGuid());
         OperationResult result = new OperationResult();
         result.entity = entity;
         if (server != null && server.contains(entity)) {
            result.result = server.getProperty(entity, "name");
         } else {
            result.error = new MethodFault("The object " + entity + " was not found", null);
         }
         parents.put(entity, result);
      }
      return parents;
   }

   @Override
   public boolean customParentRelated(ManagedObjectReference entity, ManagedObjectReference parent) {
      return !entity.equals(parent);
   }
}
