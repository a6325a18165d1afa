// Stand-in for the host's result set of one query.
package com.vmware.vise.data.query;

public class ResultSet {
   public String queryName;
   public ResultItem[] items;
   public Integer totalMatchedObjectCount;
   public Exception error;
}
