// Stand-in for the host's request: a list of queries.
package com.vmware.vise.data.query;

public class RequestSpec {
   public QuerySpec[] querySpec;
}
