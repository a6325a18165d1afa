// Stand-in for the host's registry of data adapters.
package com.vmware.vise.data.query;

public interface DataServiceExtensionRegistry {
   void registerDataAdapter(DataProviderAdapter adapter, String[] types);
}
