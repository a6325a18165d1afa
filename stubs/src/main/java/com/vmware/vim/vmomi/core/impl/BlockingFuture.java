// Stand-in for the binding library's blocking future; it hands on to the JDK's CompletableFuture.
package com.vmware.vim.vmomi.core.impl;

import com.vmware.vim.vmomi.core.Future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BlockingFuture<V> implements Future<V> {
   private final CompletableFuture<V> result = new CompletableFuture<V>();

   @Override
   public void set(V value) {
      result.complete(value);
   }

   @Override
   public void set() {
      result.complete(null);
   }

   @Override
   public void setException(Exception err) {
      result.completeExceptionally(err);
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return result.cancel(mayInterruptIfRunning);
   }

   @Override
   public boolean isCancelled() {
      return result.isCancelled();
   }

   @Override
   public boolean isDone() {
      return result.isDone();
   }

   @Override
   public V get() throws InterruptedException, ExecutionException {
      return result.get();
   }

   @Override
   public V get(long timeout, TimeUnit unit)
         throws InterruptedException, ExecutionException, TimeoutException {
      return result.get(timeout, unit);
   }
}
