// Stand-in for the binding library's type name: the full name given, and its last part as the
// server type name.
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.TypeName;

import java.io.Serializable;

public class TypeNameImpl implements TypeName, Serializable {
   private static final long serialVersionUID = 1L;

   private final String name;

   public TypeNameImpl(String name) {
      this.name = name;
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public String getWsdlName() {
      return name.substring(name.lastIndexOf('.') + 1);
   }

   @Override
   public String toString() {
      return name;
   }
}
