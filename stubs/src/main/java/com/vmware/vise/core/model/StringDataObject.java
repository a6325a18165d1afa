// Stand-in for the host's wrapper of a string value.
package com.vmware.vise.core.model;

public class StringDataObject implements DataObject {
   private String value;

   public void setValue(String value) {
      this.value = value;
   }

   @Override
   public boolean getIsUnset() {
      return value == null;
   }

   @Override
   public String toString() {
      return value;
   }
}
