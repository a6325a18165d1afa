// Stand-in for the binding library's name of a binding type.
package com.vmware.vim.binding.vmodl;

public interface TypeName {
   String getName();

   String getWsdlName();
}
