// Stand-in for the binding library's key/value pair.
package com.vmware.vim.binding.vmodl;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class KeyAnyValue extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String key;
   public Object value;

   public KeyAnyValue() {
   }

   public KeyAnyValue(String key, Object value) {
      this.key = key;
      this.value = value;
   }

   public String getKey() {
      return key;
   }

   public Object getValue() {
      return value;
   }
}
