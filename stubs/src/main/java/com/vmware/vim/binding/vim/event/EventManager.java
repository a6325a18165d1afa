// Stand-in for the binding library's EventManager managed object.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

/**
 * Lacks the library's operations for posting and querying events.
 */
@wsdlName("EventManager")
public interface EventManager extends ManagedObject {
   EventDescription getDescription();

   EventDescription.EventArgDesc[] retrieveArgumentDescription(String eventTypeId);

   void createCollector(EventFilterSpec filter, Future<ManagedObjectReference> result);
}
