// Stand-in for the host's property value.
package com.vmware.vise.data.query;

public class PropertyValue {
   public String propertyName;
   public Object value;
}
