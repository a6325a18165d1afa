package com.vmware.opsmgmt.client.event.classification;

import com.vmware.opsmgmt.client.commons.EventClassificationConstants;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.uri.DefaultUriSchemeUtil;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base Data Provider Adapter for getting the set of event types,
 * a map of type/events and a set event to type mapping.
 */
public abstract class EventClassificationAdapterBase implements
      DataProviderAdapter {

   /**
    * {@inheritDoc}
    */
   public Response getData(RequestSpec requestSpec) {
      // A null request is rejected here, before querySpec is read.
      ValidationUtil.paramsNotNull(requestSpec);

      QuerySpec[] qsArr = requestSpec.querySpec;
      // Result sets match the query specs one to one and in the same order.
      ResultSet[] resultSetArr = new ResultSet[qsArr.length];
      for (int index = 0; index < qsArr.length; index++) {
         resultSetArr[index] = processQuerySpec(qsArr[index]);
      }

      Response result = new Response();
      result.resultSet = resultSetArr;

      return result;
   }

   /**
    * Returns the URI ID for the Data Provider Adapter.
    * @return  The URI ID for the Data Provider Adapter.
    */
   protected abstract String getUriId();

   /**
    * Returns all the event types in the format
    * Map(EventTypeString, Set(TypeString)).
    * @return  The map of event type strings of each type string.
    */
   protected abstract Map<String, Set<String>> getEventClassification();

   /**
    * Returns the event types of the specified object type.
    * @param   objType - the object type to get events for.
    * @return  The set of event types of the specified type string.
    */
   protected abstract Set<String> getEventClassification(String objType);

   /**
    * Processes a request Query Specification
    * @param   querySpec The request query specification.
    * @return  The result set for the specified query specification.
    * @throws  IllegalArgumentException - if the query spec is invalid.
    */
   private ResultSet processQuerySpec(QuerySpec querySpec) {
      // Every query must carry a constraint, even a request for allEvents alone. Otherwise the
      // entire request fails, not just this query.
      if ((querySpec == null)
            || (querySpec.resourceSpec == null)
            || (querySpec.resourceSpec.constraint == null)) {
         // At this point we know that the query spec violates the API contract
         throw new IllegalArgumentException("Invalid query spec");
      }

      return buildResultSet(querySpec);
   }

   /**
    * Builds a result set.
    * @param   querySpec The request query specification.
    * @return  A result set containing a single EventClassification item
    *          with the requested properties.
    */
   private ResultSet buildResultSet(QuerySpec querySpec) {
      // The event classification result item
      ResultItem ri = new ResultItem();
      // Each query has exactly one result object, so the URI is fixed by the subclass id.
      ri.resourceObject = DefaultUriSchemeUtil.createUri(
            EventClassificationConstants.EVENT_CLASSIFICATION_TYPE, getUriId());

      // Add properties if needed
      ri.properties = buildResultProperties(querySpec);

      ResultSet rs = new ResultSet();
      rs.queryName = querySpec.name;
      // The count is always 1, even when no requested property matched and the properties array is
      // empty.
      rs.totalMatchedObjectCount = 1;
      rs.items = new ResultItem[] {ri};

      return rs;
   }

   /**
    * Returns the results properties as a Property Value array.
    * <p>
    * @param querySpec   The request query specification.
    * @return            The property's value.
    */
   private PropertyValue[] buildResultProperties(QuerySpec querySpec) {
      List<PropertyValue> resultProps = new ArrayList<PropertyValue>();

      // "all managed object and event types" request
      if (allEventsAreRequested(querySpec)) {
         resultProps.add(buildAllEventsProperty());
      }

      // "all events by object type" request
      if (eventsByMoTypeAreRequested(querySpec)) {
         resultProps.add(buildEventsByTypeProperty(querySpec));
      }

      return resultProps.toArray( new PropertyValue[resultProps.size()]);
   }

   /**
    * Checks if all the events have been requested.
    * <p>
    * @param querySpec   The request query specification.
    * @return            True if all the events have been requested.
    */
   private boolean allEventsAreRequested(QuerySpec querySpec) {
      // With no property specs, the method returns false rather than all events.
      if (ArrayUtil.isNullOrEmpty(querySpec.resourceSpec.propertySpecs)) {
         return false;
      }

      for (PropertySpec ps : querySpec.resourceSpec.propertySpecs) {
         // A null propertyNames array inside a spec would throw a NullPointerException here.
         for (String propertyName : ps.propertyNames) {
            if (EventClassificationConstants.ALL_EVENTS.equals(propertyName)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Checks if the events of a specfic object type have been requested.
    * <p>
    * @param querySpec   The request query specification.
    * @return True if the events of a specfic object type have been requested.
    */
   private boolean eventsByMoTypeAreRequested(QuerySpec querySpec) {
      if (ArrayUtil.isNullOrEmpty(querySpec.resourceSpec.propertySpecs)) {
         return false;
      }

      for (PropertySpec ps : querySpec.resourceSpec.propertySpecs) {
         for (String propertyName : ps.propertyNames) {
            if (EventClassificationConstants.EVENTS_BY_OBJ_TYPE.equals(propertyName)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Builds the all events property.
    * <p>
    * @return The 'all events' property value
    */
   private PropertyValue buildAllEventsProperty() {
      Map<String, Set<String>> events = getEventClassification();

      PropertyValue pv = new PropertyValue();
      pv.propertyName = EventClassificationConstants.ALL_EVENTS;
      pv.value = events;

      return pv;
   }

   /**
    * Builds the events by object type property.
    * <p>
    * @param querySpec   The request query specification.
    * @return            The 'events by object type' property value.
    */
   private PropertyValue buildEventsByTypeProperty(QuerySpec querySpec) {
      // Stays null when the constraint is not a PropertyConstraint, so the property is returned
      // with a null value and no error.
      Set<String> events = null;

      String type = getObjectType(querySpec);
      if (type != null) {
         events = getEventClassification(type);
      }

      PropertyValue pv = new PropertyValue();
      pv.propertyName = EventClassificationConstants.EVENTS_BY_OBJ_TYPE;
      pv.value = events;

      return pv;
   }

   /**
    * Returns the object type requested in a query.
    * <p>
    * @param   querySpec  The request query specification.
    * @return             The requested event's property's value.
    * @throws  IllegalArgumentException if the propery name or property
    *          value isn't supported by the EventClassification type.
    */
   private String getObjectType(QuerySpec querySpec) {
      if (!(querySpec.resourceSpec.constraint instanceof PropertyConstraint)) {
         return null;
      }

      PropertyConstraint propConstraint =
         (PropertyConstraint) querySpec.resourceSpec.constraint;

      // Only an EQUALS constraint on objectType is accepted. Any other property, comparator or a
      // null value throws an exception and fails the whole request.
      if (!propConstraint.propertyName.equals(EventClassificationConstants.OBJ_TYPE_PROPERTY)) {
         // the property is not supported
         throw new IllegalArgumentException("Invalid constraint"
               + ": property " + propConstraint.propertyName + " not supported");
      }

      if (!Comparator.EQUALS.equals(propConstraint.comparator)) {
         // the comparator is not supported
         throw new IllegalArgumentException("Invalid constraint: comparator "
               + propConstraint.comparator + " not supported");
      }

      if (propConstraint.comparableValue == null) {
         // a null comparable value is not supported
         throw new IllegalArgumentException("Invalid constraint: null comparable value");
      }

      // Non-string values are accepted as well, through their toString form.
      return propConstraint.comparableValue.toString();
   }

}
