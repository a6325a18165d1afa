/*
 * Checks that FutureCompletionService hands its futures back in the order they complete rather
 * than the order create made them, each with its context and its value or failure, and that it
 * reports it is empty once all have been taken.
 */
package com.vmware.opsmgmt.client.commons.vmomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FutureCompletionServiceTest {

   @Test
   public void handsFuturesOnInCompletionOrderWithTheirContext() throws Exception {
      FutureCompletionService<String, Integer> service = new FutureCompletionService<>();
      CompletionFuture<String, Integer> first = service.create(1);
      CompletionFuture<String, Integer> second = service.create(2);
      // The second future completes before the first, so completion order differs from creation
      // order.
      second.set("two");
      first.setException(new IllegalStateException("one failed"));

      CompletionFuture<String, Integer> next = service.next();
      assertSame(second, next);
      assertEquals("two", next.get());
      next = service.next();
      assertEquals(Integer.valueOf(1), next.getContext());
      ExecutionException error = assertThrows(ExecutionException.class, next::get);
      assertEquals("one failed", error.getCause().getMessage());
      assertFalse(service.hasNext());
      assertThrows(NoSuchElementException.class, service::next);
   }
}
