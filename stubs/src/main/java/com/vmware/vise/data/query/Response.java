// Stand-in for the host's response: one result set per query.
package com.vmware.vise.data.query;

public class Response {
   public ResultSet[] resultSet;
}
