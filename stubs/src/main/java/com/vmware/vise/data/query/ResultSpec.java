// Stand-in for the host's result spec: how many results a query wants, from which offset.
package com.vmware.vise.data.query;

public class ResultSpec {
   public Integer maxResultCount;
   public Integer offset;
}
