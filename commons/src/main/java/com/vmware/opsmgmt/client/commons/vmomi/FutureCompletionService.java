/*
 * Hands out futures that add themselves to a shared queue when completed, and returns them to a
 * consumer in completion order. A count of futures created but not yet taken drives hasNext.
 */
package com.vmware.opsmgmt.client.commons.vmomi;

import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FutureCompletionService<V, C> {
   /**
    * Goes up in create and down in next.
    */
   private int tasks = 0;

   private final BlockingQueue<CompletionFuture<V, C>> completionQueue
         = new LinkedBlockingQueue<CompletionFuture<V,C>>();

   public CompletionFuture<V, C> create(final C context) {
      ++tasks;
      return new CompletionFuture<V, C>(context) {
         @Override
         protected void done() {
            completionQueue.add(this);
         }
     };
   }

   public CompletionFuture<V, ?> create() {
      return this.create(null);
   }

   public CompletionFuture<V, C> next() {
      if (hasNext()) {
         --tasks;
         try {
            // Blocks until some outstanding future completes; an interrupt is rethrown as
            // RuntimeException.
            return (completionQueue.take());
         } catch (InterruptedException e) {
            throw new RuntimeException(e);
         }
      }

      throw new NoSuchElementException("Completion queue has been consumed.");
   }

   public boolean hasNext() {
      return (tasks > 0);
   }
}
