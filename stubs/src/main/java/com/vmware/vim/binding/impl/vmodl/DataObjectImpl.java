// Stand-in for the binding library's base of every data object.
package com.vmware.vim.binding.impl.vmodl;

import java.io.Serializable;

public class DataObjectImpl implements Serializable {
   private static final long serialVersionUID = 1L;
}
