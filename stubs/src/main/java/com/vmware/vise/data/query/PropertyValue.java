// Stand-in for the host's property value.
package com.vmware.vise.data.query;

public class PropertyValue {
   public Object resourceObject;
   public String propertyName;
   public Object value;
}
