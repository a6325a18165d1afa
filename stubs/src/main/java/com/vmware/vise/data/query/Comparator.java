// Stand-in for the host's comparators of a property constraint.
package com.vmware.vise.data.query;

public enum Comparator {
   EQUALS, NOT_EQUALS, CONTAINS, GREATER, SMALLER
}
