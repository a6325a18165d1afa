/*
 * Supplies the default event classification to the base data adapter. Both lookups delegate to the
 * static EventClassification tables, and the result item's URI is built from defaultClientEvents.
 */
package com.vmware.opsmgmt.client.event.classification;

import com.vmware.opsmgmt.client.commons.EventClassificationConstants;
import com.vmware.vise.data.query.type;

import java.util.Map;
import java.util.Set;

/**
 * Class used for retrieving the event types and the classification of
 * Managed Objects and event types.
 *
 */
@type(EventClassificationConstants.EVENT_CLASSIFICATION_TYPE)
public class EventClassificationAdapter extends
      EventClassificationAdapterBase {

   private static final String URI_ID = "defaultClientEvents";

   public EventClassificationAdapter() {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Map<String, Set<String>> getEventClassification() {
      // Map from each event type to the set of object types it applies to, returned as the
      // all-events property.
      return EventClassification.getObjTypesByEvent();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Set<String> getEventClassification(String objectType) {
      // Event types for the one object type given in the query constraint.
      return EventClassification.getEventsByObjType(objectType);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected String getUriId() {
      return URI_ID;
   }
}
