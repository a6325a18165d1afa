/*
 * Wraps a vmomi BlockingFuture so that each completion path (set with a value, set without one, or
 * setException) first completes the wrapped future and then calls the subclass's done hook. Reads,
 * cancellation and status checks go straight to the delegate. An optional caller-supplied context
 * travels with the future to whoever consumes it.
 */
package com.vmware.opsmgmt.client.commons.vmomi;

import com.vmware.vim.vmomi.core.Future;
import com.vmware.vim.vmomi.core.impl.BlockingFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CompletionFuture<V, C> implements Future<V> {
   protected final Future<V> delegate;
   private final C context;

   public CompletionFuture(C context) {
      this.context = context;
      this.delegate = new BlockingFuture<V>();
   }

   public CompletionFuture() {
      this(null);
   }

   @Override
   public void set(V value) {
      // The delegate completes first, so done() and anyone it notifies see a finished future whose
      // get does not block.
      this.delegate.set(value);
      done();
   }

   @Override
   public void set() {
      this.delegate.set();
      done();
   }

   @Override
   public void setException(Exception err) {
      this.delegate.setException(err);
      done();
   }

   protected abstract void done();

   public C getContext() {
      return this.context;
   }

   /**
    * Cancelling skips done(), so the hook does not report it.
    */
   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.delegate.cancel(mayInterruptIfRunning);
   }

   @Override
   public V get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public V get(long timeout, TimeUnit unit) throws InterruptedException,
   ExecutionException, TimeoutException {

      return this.delegate.get(timeout, unit);
   }

   @Override
   public boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public boolean isDone() {
      return this.delegate.isDone();
   }
}
