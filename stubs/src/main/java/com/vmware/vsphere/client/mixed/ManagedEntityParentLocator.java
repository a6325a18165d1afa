// Stand-in for the host's locator of the parents under which objects are shown.
package com.vmware.vsphere.client.mixed;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.core.model.OperationResult;

import java.util.Map;

public interface ManagedEntityParentLocator {
   Map<ManagedObjectReference, OperationResult> locateCustomParents(ManagedObjectReference[] entities);

   boolean customParentRelated(ManagedObjectReference entity, ManagedObjectReference parent);
}
