/*
 * Sorts performance counters by interval, then group description, then name; the first nonzero
 * compareTo result decides the order.
 */
package com.vmware.opsmgmt.client.advperfcharts.util.comparator;

import com.vmware.opsmgmt.client.advperfcharts.PerformanceCounter;

import java.util.Comparator;

public class PerformanceCountersComparator implements Comparator<PerformanceCounter> {
	@Override
	public int compare(PerformanceCounter o1, PerformanceCounter o2) {
		int i;
		// A null interval in the first counter throws NullPointerException.
		if ((i = o1.interval.compareTo(o2.interval)) != 0) {
			return i;
		} else if ((i = o1.groupDescription.compareTo(o2.groupDescription)) != 0) {
			return i;
		} else {
			return o1.name.compareTo(o2.name);
		}
	}
}
