// Stand-in for the binding library's EventHistoryCollector managed object: pages through the events
// that match its filter, newest first.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@wsdlName("EventHistoryCollector")
public interface EventHistoryCollector extends ManagedObject {
   void setLatestPageSize(int maxCount);

   void reset();

   void getLatestPage(Future<Event[]> result);

   void readPrev(int maxCount, Future<Event[]> result);

   void remove();
}
