// Stand-in for the host's query spec.
package com.vmware.vise.data.query;

public class QuerySpec {
   public String name;
   public ResourceSpec resourceSpec;
   public ResultSpec resultSpec;
}
