// Stand-in for the host's interface of a data adapter that answers queries about its types.
package com.vmware.vise.data.query;

public interface DataProviderAdapter {
   Response getData(RequestSpec request) throws Exception;
}
