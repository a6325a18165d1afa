// Stand-in for the host's data service.
package com.vmware.vise.data.query;

public interface DataService {
   Response getData(RequestSpec request);
}
