/*
 * Turns a data-service QuerySpec into a vSphere EventFilterSpec plus the result count, server
 * GUID, page and migration-history settings that callers read from its fields. The constructor
 * first sets the count from the query's result limit. It then walks the property constraints: a
 * single one, or the nested ones of a composite. Each EQUALS constraint's property name is mapped
 * onto a filter field. Finally it checks the requested property names and, if migration history is
 * among them, limits the filter to the migration event type.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.vim.event.EventFilterSpec;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.util.ArrayUtil;

import java.util.Calendar;
import java.util.Date;

public class EventFilter {
	/**
	 * Used as the count when maxResultCount is null or -1.
	 */
	public static int DEFAULT_MAX_COUNT = 100;
	int count;
	EventFilterSpec eventFilterSpec;
	public String serverGuid;
	int requestedPage;
	boolean migrationHistoryRequest = false;
	public ManagedObjectReference[] migrationHistoryList;
	public boolean requestingPrevPage = true;

	public EventFilter(QuerySpec query) {
		// For example, -1 gives a count of 100 and 25 gives 25; an info.maxResultsPerSource
		// constraint handled later overrides either.
		count = requiresAllResults(query.resultSpec.maxResultCount)? DEFAULT_MAX_COUNT : query.resultSpec.maxResultCount;
		eventFilterSpec = new EventFilterSpec();

		Constraint constraint = query.resourceSpec.constraint;
		if (constraint != null) {
			Constraint[] nestedConstraints;
			if (constraint instanceof PropertyConstraint) {
				// Wrapping a lone constraint lets both shapes share the loop below.
				nestedConstraints = new Constraint [] {constraint};
			} else if (constraint instanceof CompositeConstraint) {
				nestedConstraints = ((CompositeConstraint) constraint).nestedConstraints;
			} else {
				throw new IllegalArgumentException("Invalid query constraint for BaseEventProcessor: "
						+ constraint.getClass().getName());
			}
			for (Constraint nestedConstraint : nestedConstraints) {
				if (nestedConstraint instanceof PropertyConstraint) {
					PropertyConstraint propertyConstraint = (PropertyConstraint) nestedConstraint;
					// Constraints with any other comparator, and nested constraints that are not
					// property constraints, are ignored without error.
					if (propertyConstraint.comparator.equals(Comparator.EQUALS)) {
						Object value = propertyConstraint.comparableValue;
						String property = propertyConstraint.propertyName;
						if ("info.initiator".equals(property)) {
							if (eventFilterSpec.userName == null) {
								eventFilterSpec.userName = new EventFilterSpec.ByUsername();
							}
							// The value becomes the whole username filter, so systemUser or
							// userList set by constraints handled before this one are dropped,
							// while ones handled after it change this object.
							eventFilterSpec.userName = (EventFilterSpec.ByUsername) value;
						} else if ("info.entity".equals(property)) {
							if (eventFilterSpec.entity == null) {
								eventFilterSpec.entity = new EventFilterSpec.ByEntity();
							}
							ManagedObjectReference entity = (ManagedObjectReference) value;
							eventFilterSpec.entity.entity = entity;
							// Only the first entity sets serverGuid, and only if still unset;
							// info.serverGuid overwrites it whenever it is handled.
							if (serverGuid == null) {
							   serverGuid = entity.getServerGuid();
							}
						} else if ("info.recursion".equals(property)) {
							if (eventFilterSpec.entity == null) {
								eventFilterSpec.entity = new EventFilterSpec.ByEntity();
							}
							// Entity and recursion share one ByEntity, so either order ends with
							// both set.
							eventFilterSpec.entity.recursion = getRecursionOption((String) value);
						} else if ("info.maxResultsPerSource".equals(property)) {
							count = (Integer) value;
						} else if ("info.category".equals(property)) {
							eventFilterSpec.category = createStringArray((Object[]) value);
						} else if ("info.systemUser".equals(property)) {
							if (eventFilterSpec.userName == null) {
								eventFilterSpec.userName = new EventFilterSpec.ByUsername();
							}
							eventFilterSpec.userName.systemUser = (Boolean) value;
						} else if ("info.userList".equals(property)) {
							if (eventFilterSpec.userName == null) {
								eventFilterSpec.userName = new EventFilterSpec.ByUsername();
							}
							eventFilterSpec.userName.userList = createStringArray((Object[]) value);
						} else if ("beginTime".equals(property)) {
							if (eventFilterSpec.time == null) {
								eventFilterSpec.time = new EventFilterSpec.ByTime();
							}
							// The Date becomes a Calendar in the default time zone.
							Calendar cal = Calendar.getInstance();
							cal.setTime((Date) value);
							eventFilterSpec.time.beginTime = cal;
						} else if ("endTime".equals(property)) {
							if (eventFilterSpec.time == null) {
								eventFilterSpec.time = new EventFilterSpec.ByTime();
							}
							Calendar cal = Calendar.getInstance();
							cal.setTime((Date) value);
							eventFilterSpec.time.endTime = cal;
						} else if ("info.eventChainId".equals(property)) {
							eventFilterSpec.eventChainId = (Integer) value;
						} else if ("info.serverGuid".equals(property)) {
							serverGuid = (String) value;
						} else if ("info.currentPage".equals(property)) {
							requestedPage = (Integer) value;
						} else if (property.equals(Util.MIGRATION_HISTORY_LIST)) {
							migrationHistoryList = createMORArray((Object[]) value);
						} else if (property.equals("requestingPrevPage")) {
							requestingPrevPage = (Boolean) value;
						} else {
							// Any other name under EQUALS aborts the whole filter.
							throw new IllegalArgumentException("Invalid property constraint " + property);
						}
					}
				}
			}

			//check whether the migration history is requested
			PropertySpec[] propSpecs = query.resourceSpec.propertySpecs;
			// This scan only runs when the query has a constraint, since it sits inside that
			// branch.
			for (int i=0;i<propSpecs.length;i++) {
				String[] props = propSpecs[i].propertyNames;
				for (int j=0;j<props.length;j++) {
				    if (props[j].equals(Util.MIGRATION_HISTORY)) {
					// The filter keeps one event type, and the constructor returns at the first
					// match.
					eventFilterSpec.eventTypeId = new String[] {Util.VM_DEST_MIGRATION_EVENT};
					migrationHistoryRequest = true;
					return;
				    }
				}
			}


		}
	}

	private String[] createStringArray(Object[] values) {
		// Null or empty input gives null, which leaves that filter field unset.
		if (ArrayUtil.isNullOrEmpty(values)) {
			return null;
		}
		String[] stringArray = new String[values.length];
		for (int i=0; i < values.length; i++) {
			stringArray[i] = (String) values[i];
		}

		return stringArray;
	}

	private ManagedObjectReference[] createMORArray(Object[] values) {
        	ManagedObjectReference[] morArray = new ManagedObjectReference[values.length];
        	for (int i=0;i<values.length;i++) {
        	   // An element that is not a ManagedObjectReference throws ClassCastException.
        	   morArray[i]=((ManagedObjectReference)values[i]);
        	}
		return morArray;
	}

	private EventFilterSpec.RecursionOption getRecursionOption(String option) {
		if (option.equals("recursion.self")) {
			return EventFilterSpec.RecursionOption.self;
		}
		if (option.equals("recursion.children")) {
			return EventFilterSpec.RecursionOption.children;
		}

		// Any string other than the two above, including an unknown one, gives all.
		return EventFilterSpec.RecursionOption.all;
	}

	private boolean requiresAllResults(Integer maxResultCount) {
		// Null or -1 means no limit was asked for.
		return maxResultCount == null
				|| maxResultCount == -1;
	}

}
