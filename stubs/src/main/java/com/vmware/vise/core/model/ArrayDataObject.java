// Stand-in for the host's wrapper of an array value; unset when the array was never set.
package com.vmware.vise.core.model;

public class ArrayDataObject implements DataObject {
   private final Object value;

   public ArrayDataObject(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return value;
   }

   @Override
   public boolean getIsUnset() {
      return value == null;
   }
}
