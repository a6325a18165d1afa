// Stand-in for the binding library's reference to an object on a management server.
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;
import java.util.Objects;

public class ManagedObjectReference implements Serializable {
   private static final long serialVersionUID = 1L;

   private String type;
   private String value;
   private String serverGuid;

   public ManagedObjectReference() {
   }

   public ManagedObjectReference(String type, String value, String serverGuid) {
      this.type = type;
      this.value = value;
      this.serverGuid = serverGuid;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public String getServerGuid() {
      return serverGuid;
   }

   public void setServerGuid(String serverGuid) {
      this.serverGuid = serverGuid;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof ManagedObjectReference)) {
         return false;
      }
      ManagedObjectReference other = (ManagedObjectReference) obj;
      return Objects.equals(type, other.type) && Objects.equals(value, other.value)
            && Objects.equals(serverGuid, other.serverGuid);
   }

   @Override
   public int hashCode() {
      return Objects.hash(type, value, serverGuid);
   }

   @Override
   public String toString() {
      return type + ":" + value + "@" + serverGuid;
   }
}
