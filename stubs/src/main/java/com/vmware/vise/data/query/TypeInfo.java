// Stand-in for the host's type info: a type and the properties an adapter provides for it.
package com.vmware.vise.data.query;

public class TypeInfo {
   public String type;
   public String[] properties;
}
