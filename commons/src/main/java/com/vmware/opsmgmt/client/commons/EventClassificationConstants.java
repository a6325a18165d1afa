package com.vmware.opsmgmt.client.commons;

/**
 * This class contains the constants 
 * used for governing the interaction between client and server
 * for event classification data 
 */
public class EventClassificationConstants {
   
   /**
    * Namespace qualifier for Event classification repository related data.
    * Pass this value to vise API methods for retrieving reg.ids related to events 
    * classification data on server.
    */
   public static final String EVENT_CLASSIFICATION_TYPE = "EventClassification";
   
  
   /**
    * Property identifier for object type when filtering events by object type
    */
   public static final String OBJ_TYPE_PROPERTY = "objectType";
   
   

   /**
    * To identify dataset result query ID for one dataset with all events
    * for client
    */
   public static final String ALL_EVENTS = "allEvents";

   /**
    * To identify dataset result query ID for a dataset of events
    * with parent event type
    */
   public static final String EVENTS_BY_OBJ_TYPE = "eventsByObjectType";
   
   
}
