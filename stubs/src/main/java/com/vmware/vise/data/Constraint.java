// Stand-in for the host's query constraint: the type of objects a query is about.
package com.vmware.vise.data;

public class Constraint {
   public String targetType;
}
