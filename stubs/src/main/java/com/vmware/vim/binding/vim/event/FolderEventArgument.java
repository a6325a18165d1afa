// Stand-in for the binding library's FolderEventArgument.
package com.vmware.vim.binding.vim.event;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class FolderEventArgument extends EntityEventArgument {
   private static final long serialVersionUID = 1L;

   public ManagedObjectReference folder;

   public FolderEventArgument() {
   }

   public FolderEventArgument(String name, ManagedObjectReference folder) {
      this.name = name;
      this.folder = folder;
   }

   public ManagedObjectReference getFolder() {
      return folder;
   }

   public void setFolder(ManagedObjectReference folder) {
      this.folder = folder;
   }
}
