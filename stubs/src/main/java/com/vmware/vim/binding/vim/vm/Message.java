// Stand-in for the binding library's VM Message.
package com.vmware.vim.binding.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;

public class Message extends DataObjectImpl {
   private static final long serialVersionUID = 1L;

   public String text;
}
