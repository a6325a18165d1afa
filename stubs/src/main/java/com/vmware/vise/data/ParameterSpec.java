// Stand-in for the host's parameter spec: the parameter passed with one requested property.
package com.vmware.vise.data;

public class ParameterSpec {
   public String propertyName;
   public Object parameter;
}
