// Stand-in for the host's pair of values.
package com.vmware.vise.util;

public class Pair<A, B> {
   public final A first;
   public final B second;

   public Pair(A first, B second) {
      this.first = first;
      this.second = second;
   }
}
