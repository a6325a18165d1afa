// Stand-in for the binding library's future that an asynchronous server call completes.
package com.vmware.vim.vmomi.core;

public interface Future<V> extends java.util.concurrent.Future<V> {
   void set(V value);

   void set();

   void setException(Exception err);
}
