// Stand-in for the host's property spec: the properties a query asks for, of one type.
package com.vmware.vise.data;

public class PropertySpec {
   public String type;
   public String relation;
   public String[] propertyNames;
   public ParameterSpec[] parameters;
}
